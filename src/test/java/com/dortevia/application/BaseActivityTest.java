/*
 * Runs BaseActivity under Robolectric with the app status set through CommonInsUtil before each
 * build. With status 0, the test expects the screen to start WelcomeActivity and finish itself.
 * With status 1, it toggles the shadow ConnectivityManager between no network and the original
 * one, broadcasts CONNECTIVITY_ACTION each time, and checks that the offline banner appears and
 * then hides.
 */
package com.dortevia.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.dortevia.application.utils.CommonInsUtil;
import com.dortevia.icannetzero.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void screenRecreatedWithoutTheSplashGoesBackThroughIt() {
        CommonInsUtil.setAppStatus(0);
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        // Compared by class name string, so the test does not need a reference to
        // WelcomeActivity's class.
        assertEquals("com.dortevia.application.WelcomeActivity", next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void offlineBannerFollowsTheNetwork() {
        CommonInsUtil.setAppStatus(1);
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ConnectivityManager manager = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager connectivity = Shadows.shadowOf(manager);
        // Saved before going offline so the same NetworkInfo can be restored for the second half
        // of the test.
        NetworkInfo online = manager.getActiveNetworkInfo();

        connectivity.setDefaultNetworkActive(false);
        // Both the default-network flag and the active info are cleared, so the screen sees no
        // connection whichever of the two it checks.
        connectivity.setActiveNetworkInfo(null);
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkType", 1));
        // Drains the main looper so the broadcast receiver has run before the visibility is read.
        ShadowLooper.idleMainLooper();
        // The banner is the parent of the tv_bartip text, and its visibility is checked rather
        // than that of the text itself.
        View banner = (View) screen.getWindow().getDecorView().findViewById(R.id.tv_bartip).getParent();
        assertEquals(View.VISIBLE, banner.getVisibility());

        connectivity.setDefaultNetworkActive(true);
        connectivity.setActiveNetworkInfo(online);
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkType", 1));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, banner.getVisibility());
    }
}
