/*
 * Receives Firebase Cloud Messaging callbacks, keeps the registration token in shared preferences
 * and turns notification payloads into a system notification. When a message has a notification
 * part, it posts the string "Message Come" on the default EventBus. If the body is not null, it
 * also builds a notification whose tap opens the notification screen when logged in, or the login
 * screen otherwise. The token is saved in two ways: onNewToken when Firebase refreshes it, and the
 * static fetchToken, which requests the current token asynchronously. Data-only payloads are
 * logged and nothing more.
 */
package com.dortevia.application.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dortevia.application.ui.authorization.LoginActivity;
import com.dortevia.application.ui.more.NotificationActivity;
import com.dortevia.application.utils.CommonInsUtil;
import com.dortevia.application.utils.SharedPreferencesUtil;
import com.dortevia.icannetzero.R;

import org.greenrobot.eventbus.EventBus;

public class MyFirebaseMessageService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            // Posted before the body check, so subscribers hear of every notification payload even
            // when no notification is shown. The event is a plain String, so subscribers must
            // accept String.
            EventBus.getDefault().post("Message Come");
            String messageBody = remoteMessage.getNotification().getBody();
            String messageTitle = remoteMessage.getNotification().getTitle();
            // Only the body is checked; a null title is shown as "ID:null" because string
            // concatenation turns null into "null".
            if (remoteMessage.getNotification().getBody() != null) {
                sendNotification(messageTitle, messageBody);
            }

        }
    }

    /**
     * Called when the FCM registration token is refreshed.
     */
    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token received");

        // The token is only saved locally; nothing here sends it over the network.
        sendRegistrationToServer(token);
    }

    /**
     * Returns at once and saves the token later, in the completion callback. On failure it only
     * logs a warning and does not call saveFCMToken, so the stored value is left as it was.
     */
    public static void fetchToken(Context context) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                    return;
                }

                // Get new FCM registration token
                String resultToken = task.getResult();

                Log.i(TAG,"getToken firbase token received");

                // Uses the same saveFCMToken call as onNewToken, so both paths write the same
                // stored token.
                SharedPreferencesUtil.Companion.get().saveFCMToken(resultToken);

            }
        });
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    /**
     * Stores the new token locally.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
        SharedPreferencesUtil.Companion.get().saveFCMToken(token);
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageTitle FCM message title received.
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String messageTitle, String messageBody) {

        Intent intent;
        // Login state picks the target activity; either way, the title and body travel as the
        // extras "Title" and "MessageBody".
        if (CommonInsUtil.isIsLoginState()) {
            intent = new Intent(this, NotificationActivity.class);
        }else {
            intent = new Intent(this, LoginActivity.class);
        }

        intent.putExtra("Title", messageTitle);
        intent.putExtra("MessageBody", messageBody);
        // If the target activity already exists in the task, CLEAR_TOP closes the activities above
        // it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // An explicit mutability flag such as FLAG_IMMUTABLE is required when targeting Android 12
        // and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_IMMUTABLE);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.icon_notification_small)
                        .setColor(getResources().getColor(R.color.logo_color))
                        .setContentTitle("ID:"+messageTitle)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setNumber(1)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Notification Message",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // Every notification uses id 0, so each new message replaces the previous one and only the
        // latest is shown.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
