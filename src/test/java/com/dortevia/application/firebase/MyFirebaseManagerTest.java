/*
 * Calls MyFirebaseManager.init with the application and expects the stored FCM token to equal the
 * token FirebaseMessaging reports.
 */
package com.dortevia.application.firebase;

import static org.junit.Assert.assertEquals;

import com.dortevia.application.utils.SharedPreferencesUtil;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseManagerTest {

    @Test
    public void tokenIsKeptOnInit() {
        MyFirebaseManager.getInstance().init(RuntimeEnvironment.getApplication());
        // getResult is read without waiting on the task, so the task must already be complete
        // under the test setup.
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(),
                SharedPreferencesUtil.Companion.get().getFCMToken());
    }
}
