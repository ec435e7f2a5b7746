// Stand-in for Firebase Authentication (firebase-auth), which no reachable registry serves: the
// sign-in entry point, as a Firebase project with no authentication configured.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Entry point of sign-in. This build has no Firebase project to sign in to, so every sign-in
 * attempt gives a Task that has already failed, and no user is ever signed in.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * Signs in anonymously; the returned Task has failed with an IllegalStateException saying that
     * sign-in is not configured.
     */
    public Task<AuthResult> signInAnonymously() {
        return Tasks.forException(new IllegalStateException(
                "Firebase Authentication is not configured in this build: no sign-in back end"));
    }
}
