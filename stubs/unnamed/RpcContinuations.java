// Stand-in for the messaging RPC's result continuation (not served; merged name RpcContinuations):
// a result bundle that carries an "error" becomes a failed task, any other passes through.
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public final class RpcContinuations {
    public static final SuccessContinuation UNWRAP = result -> {
        Bundle bundle = (Bundle) result;
        if (bundle != null && bundle.containsKey("error")) {
            return Tasks.forException(new IOException(bundle.getString("error")));
        }
        return Tasks.forResult(bundle);
    };

    private RpcContinuations() {
    }
}
