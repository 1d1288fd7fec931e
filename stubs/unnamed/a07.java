// Stand-in for the authentication service's email sign-in call under the merged build's name a07
// (not served): M runs it against the authentication client's account list.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

public final class a07 {
    public final FirebaseAuth auth;
    public final String email;
    public final String password;
    public final String tenantId;

    public a07(FirebaseAuth auth, String email, boolean link, Object credential, String password, String tenantId) {
        this.auth = auth;
        this.email = email;
        this.password = password;
        this.tenantId = tenantId;
    }

    public final Task<Object> M(FirebaseAuth auth, String tenantId, String domain) {
        return auth.signInWithEmailAndPassword(email, password);
    }
}
