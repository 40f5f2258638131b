/*
 * Runs MyFirebaseMessageService under Robolectric, delivers one push, and reads the posted
 * notification back from the shadow NotificationManager. It then calls MyFirebaseManager.init with
 * the service as context and checks that the FCM token is saved to preferences.
 */
package com.dortevia.application.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.dortevia.application.utils.SharedPreferencesUtil;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessageServiceTest {

    @Test
    public void pushMessageIsShownAndTheTokenIsKept() {
        MyFirebaseMessageService service = Robolectric.setupService(MyFirebaseMessageService.class);
        // The third and fourth arguments come back as the notification's title and text.
        service.onMessageReceived(new RemoteMessage("cloud", Map.of(), "E101", "Battery low"));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Index 0 assumes this push produced the first notification posted during the test.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        // The title is expected to be "ID:" followed by the code from the push.
        assertEquals("ID:E101", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Battery low", shown.extras.getString(Notification.EXTRA_TEXT));

        MyFirebaseManager.getInstance().init(service);
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(),
                SharedPreferencesUtil.Companion.get().getFCMToken());
    }
}
