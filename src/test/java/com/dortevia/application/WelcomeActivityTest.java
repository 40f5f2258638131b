/*
 * Checks the timing of the welcome screen for a user with a stored session. The main looper's
 * clock is moved by hand: at 900 ms the screen must still be open, and by 1100 ms it must have
 * finished and started the home list. The switch therefore happens after more than 900 ms and
 * within 1100 ms.
 */
package com.dortevia.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dortevia.application.ui.HomeRootViewActivity;
import com.dortevia.application.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void loggedInUserGoesStraightToTheHomeListAfterASecond() {
        // a stored session cookie is what marks the user as logged in
        SharedPreferencesUtil.Companion.get().saveCookieForOld("SESSIONID=0123");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertFalse(welcome.isFinishing());
        // The extra 200 ms carries the clock past the delay without going far beyond it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(welcome.isFinishing());
        assertEquals(HomeRootViewActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }
}
