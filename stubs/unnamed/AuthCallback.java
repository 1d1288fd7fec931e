// Stand-in for the Firebase auth client's sign-in callbacks as the merged build names them (AuthCallback): a sign-in result, and an encoded credential handed back for the caller to keep.
package unnamed;

public interface AuthCallback {
    void onSignInResult(com.google.android.gms.internal.firebase_auth_api.zzalh response, ResultHolder result);

    // Callers that keep credentials take them here; the others have nothing to keep.
    default void zza(String encodedCredential) {
    }
}
