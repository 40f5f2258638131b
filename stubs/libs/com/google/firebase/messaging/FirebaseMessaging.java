// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: the registration token is made
// locally once (a random id kept in the app's shared preferences) and handed back through a
// completed Task. No network, so no message ever arrives from a server.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(FirebaseApp.getInstance().getOrCreateLocalId("messaging_token"));
    }
}
