// Stand-in for the second ad network's SDK (not served): its start. Starting needs the network's settings server, which cannot be reached here, so the start fails as it does without network.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class PAGSdk {
    /** The code of a start that could not reach the network. */
    public static final int NETWORK_ERROR = 4000;

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.fail(NETWORK_ERROR, "Network error: the SDK settings could not be fetched.");
            }
        });
    }

    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }
}
