package com.dortevia.application.firebase;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.dortevia.application.utils.SharedPreferencesUtil;

/**
 * Sets up push messages for the app: fetches the FCM registration token and keeps it in shared
 * preferences, as MyFirebaseMessageService does when the token is refreshed.
 */
public class MyFirebaseManager {

    private static final String TAG = "MyFirebaseManager";

    private static MyFirebaseManager instance;

    /**
     * synchronized keeps a single instance even when first called from several threads.
     */
    public static synchronized MyFirebaseManager getInstance() {
        if (instance == null) {
            instance = new MyFirebaseManager();
        }
        return instance;
    }

    /**
     * A failed fetch is only logged, so the stored token stays as it was.
     */
    public void init(Context context) {
        // Runs asynchronously; the token is saved only after the task completes, not by the time
        // init returns.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                return;
            }
            // Each successful fetch overwrites the stored token.
            SharedPreferencesUtil.Companion.get().saveFCMToken(task.getResult());
        });
    }
}
