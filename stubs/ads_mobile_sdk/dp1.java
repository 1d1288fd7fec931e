// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). dp1: the ad loader. There is no ad network to reach here, so every load ends as a load without network does: the block hears a network error on the main thread.
package ads_mobile_sdk;

import android.os.Handler;
import android.os.Looper;

import unnamed.AdLoadError;
import unnamed.LoadBlock;
import unnamed.LoadErrorCode;

public final class dp1 {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void a(LoadBlock block) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                block.onLoadFailed(new AdLoadError(LoadErrorCode.NETWORK_ERROR, "Network error.", null));
            }
        });
    }
}
