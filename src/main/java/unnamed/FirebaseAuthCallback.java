/*
 * Records a sign-in response on its result holder, then passes both to FirebaseAuth together with
 * two fixed flags.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzalh;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Stores the response on the result and hands both to {@link FirebaseAuth}.
 */
public final class FirebaseAuthCallback implements AuthCallback {
  public final FirebaseAuth auth;

  public FirebaseAuthCallback(FirebaseAuth auth) {
    this.auth = auth;
  }

  @Override
  public final void onSignInResult(zzalh response, ResultHolder result) {
    // Both arguments are checked before the cast below, which requires result to be a
    // SignInResultHolder.
    Preconditions.checkNotNull(response);
    Preconditions.checkNotNull(result);

    ((SignInResultHolder) result).response = response;
    FirebaseAuth.g(auth, result, response, true, false);
  }
}
