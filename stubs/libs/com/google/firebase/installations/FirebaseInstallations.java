// Stand-in for Firebase Installations: the installation id is made locally once (a random id
// kept in the app's shared preferences) and handed back through a completed Task. No network.
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public class FirebaseInstallations {

    private static FirebaseInstallations instance;

    private FirebaseInstallations() {
    }

    public static synchronized FirebaseInstallations getInstance() {
        if (instance == null) {
            instance = new FirebaseInstallations();
        }
        return instance;
    }

    public Task<String> getId() {
        // This id is 32 hex characters; Firebase installation ids are 22 characters long.
        return Tasks.forResult(FirebaseApp.getInstance().getOrCreateLocalId("installation_id"));
    }
}
