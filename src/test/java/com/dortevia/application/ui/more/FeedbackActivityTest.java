/*
 * Checks the feedback screen against the cloud that CloudSession starts, logged in as Ann so the
 * request carries her session cookie, with the cloud stopped after each test. The one test taps
 * save with an empty field and expects a refusal that sends nothing, then sends text, checks that
 * the cloud stored it as Content and waits for the screen to finish.
 */
package com.dortevia.application.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dortevia.icannetzero.R;
import com.kongzue.dialogx.dialogs.WaitDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.cloud.CloudStandIn;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        // start must run before login, because it points the app's base URL at the cloud that
        // login then posts to.
        cloud = CloudSession.start();
        CloudSession.login("ann@home.example");
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void emptyFeedbackIsRefusedAndTextIsSent() {
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        screen.findViewById(R.id.config_save_btn).performClick();
        assertNotNull(CloudSession.await(screen, "Please enter your feedback"));
        // The empty list of stored feedback shows that the refusal happened on the screen and no
        // request reached the cloud.
        assertTrue(cloud.feedback.isEmpty());

        ((EditText) screen.findViewById(R.id.et_feedback)).setText("The chart is great");
        screen.findViewById(R.id.config_save_btn).performClick();
        assertNotNull(CloudSession.await(screen, "Thanks for your feedback!"));
        assertEquals("The chart is great", cloud.feedback.get(0).get("Content"));
        WaitDialog.dismiss();
        // waitFor moves the main looper's clock as well, so a finish that follows a timed tip can
        // happen within its 10 s.
        CloudSession.waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
    }
}
