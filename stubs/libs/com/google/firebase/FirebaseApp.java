// Stand-in for Firebase's FirebaseApp: the default app, which only gives the other Firebase
// stand-ins the application context. Like the real one (set up by its content provider without
// any call from the app), it needs no initializeApp call: it takes the running application.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

public class FirebaseApp {

    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp(ActivityThread.currentApplication());
        }
        return defaultApp;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * Returns the value kept under key, making it with a random UUID the first time. The ids and
     * tokens the stand-ins hand out are made here, on the device, once per install.
     */
    public synchronized String getOrCreateLocalId(String key) {
        SharedPreferences prefs =
                applicationContext.getSharedPreferences("firebase_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString(key, null);
        if (id == null) {
            id = java.util.UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key, id).apply();
        }
        return id;
    }
}
