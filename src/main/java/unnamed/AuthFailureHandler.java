package unnamed;

import android.util.Log;

import android.content.Context;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Signing in with the stored account failed. The first time, the account does not exist yet, so
 * it is created with the same email and password. If that fails too, the chat stays signed out
 * and shows that it is unavailable.
 */
public final class AuthFailureHandler implements OnFailureListener {
    public final FirebaseAuth auth;
    public final String email;
    public final String password;
    public final Context context;
    public final boolean created;

    public AuthFailureHandler(FirebaseAuth auth, String email, String password, Context context) {
        this(auth, email, password, context, false);
    }

    public AuthFailureHandler(FirebaseAuth auth, String email, String password, Context context, boolean created) {
        this.auth = auth;
        this.email = email;
        this.password = password;
        this.context = context;
        this.created = created;
    }

    @Override
    public final void onFailure(Exception exception) {
        if (!created) {
            auth.createUserWithEmailAndPassword(email, password)
                    .addOnSuccessListener(new AuthResultHandler(context, (byte) 2))
                    .addOnFailureListener(new AuthFailureHandler(auth, email, password, context, true));
            return;
        }
        Log.e("Chat", "chat sign in", exception);
        ChatFragment.loggedIn = false;
        ChatFragment.userDataLoaded = true;
        ChatFragment.refreshChat(context);
    }
}
