/*
 * Sign-out callbacks object for a GMS client that holds only the API handler passed to its
 * constructor.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zabk;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class SignOutCallbackHandler implements BaseGmsClient.SignOutCallbacks {
    public final zabk apiHandler;

    public SignOutCallbackHandler(zabk apiHandler) {
        this.apiHandler = apiHandler;
    }
}
