/*
 * Checks the push switch on the notification settings screen after Ann logs in: the screen loads
 * her account and shows push on, and switching it off must show the success tip and leave Push at
 * 0 in the account info the cloud then returns.
 */
package com.dortevia.application.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import com.dortevia.application.network.FunctionApi;
import com.dortevia.icannetzero.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.cloud.CloudStandIn;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingActivityTest {
    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = CloudSession.start();
        CloudSession.login("ann@home.example");
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void pushIsSwitchedOffInTheCloud() {
        NotificationSettingActivity screen = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        Switch push = screen.findViewById(R.id.notification_enable).findViewById(R.id.ll_sw);
        // The switch state comes from a reply, so the test waits until it turns on.
        CloudSession.waitFor(push::isChecked);
        assertTrue(push.isChecked());

        push.setPressed(true);
        push.performClick();
        CloudSession.await(screen, screen.getString(R.string.login_success));
        // Gson reads JSON numbers as Double, so Push is parsed as a double and cut to an int
        // before comparing with 0.
        assertEquals(0, (int) Double.parseDouble(String.valueOf(
                CloudSession.post(cb -> FunctionApi.INSTANCE.userInfo(cb)).get("Push"))));
    }
}
