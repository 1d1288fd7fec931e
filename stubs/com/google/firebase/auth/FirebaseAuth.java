// Stand-in for the authentication service's client (not served): an in-process
// account list. An account is created with an email and password; signing in with that pair
// makes its user the current user, any other pair is refused.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;

import unnamed.nt1;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private final HashMap<String, String> passwords = new HashMap<>();
    private nt1 currentUser;
    /** The tenant the app signs in to; none. */
    public String i;
    /** The sign-in domain the app passes along; none. */
    public String l;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** The signed-in user, or null. */
    public final synchronized nt1 c() {
        return currentUser;
    }

    public final synchronized Task<Object> createUserWithEmailAndPassword(String email, String password) {
        if (email == null || email.isEmpty() || password == null || password.length() < 6) {
            return Tasks.forException(new IllegalArgumentException("The email address or password is badly formatted."));
        }
        if (passwords.containsKey(email)) {
            return Tasks.forException(new IllegalStateException("The email address is already in use by another account."));
        }
        passwords.put(email, password);
        currentUser = new nt1(email);
        return Tasks.forResult(currentUser);
    }

    public final synchronized Task<Object> signInWithEmailAndPassword(String email, String password) {
        String stored = passwords.get(email);
        if (stored == null) {
            return Tasks.forException(new IllegalStateException("There is no user record corresponding to this identifier."));
        }
        if (!stored.equals(password)) {
            return Tasks.forException(new IllegalStateException("The password is invalid."));
        }
        currentUser = new nt1(email);
        return Tasks.forResult(currentUser);
    }

    public final synchronized void signOut() {
        currentUser = null;
    }
}
