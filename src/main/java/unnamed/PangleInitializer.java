/*
 * Starts the Pangle SDK through PAGSdk.init at most once at a time and queues every callback that
 * arrives before PAGSdk answers. It then answers them all through success or fail. After success,
 * new callers get onSuccess at once; after failure both flags reset, so the next initialize starts
 * a fresh attempt.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.AdError;

import java.util.ArrayList;

public final class PangleInitializer implements PAGSdk.PAGInitCallback {
    public static  PangleInitializer instance;
    public boolean initializing = false;
    public boolean initialized = false;
    public final ArrayList pendingCallbacks = new ArrayList();

    public final void initialize(Context context, String appId, InitCallback callback) {
        // A null or empty app id fails at once with code 101 and changes neither the flags nor the
        // queue.
        if (TextUtils.isEmpty(appId)) {
            AdError error = new AdError(101, "Failed to initialize Pangle SDK. Missing or invalid App ID.", "com.google.ads.mediation.pangle");
            Log.w(PangleMediationAdapter.TAG, error.toString());
            callback.onFailure(error);
            return;
        }

        // Callers arriving while init is in flight only join the queue, and no second PAGSdk.init
        // is issued.
        if (this.initializing) {
            this.pendingCallbacks.add(callback);
            return;
        } else if (this.initialized) {
            callback.onSuccess();
            return;
        }

        this.initializing = true;
        this.pendingCallbacks.add(callback);

        PAGSdk.init(context, new PAGConfig.Builder().appId(appId).setAdxId("207").setUserData("[{\"name\":\"mediation\",\"value\":\"google\"},{\"name\":\"adapter_version\",\"value\":\"8.4.0.5.0\"}]").build(), this);
    }

    @Override
    public final void fail(int i, String str) {
        initializing = false;
        initialized = false;
        AdError error = PangleErrors.create(i, str);
        // The list is copied and cleared before notifying, so a callback that calls initialize
        // again starts a new attempt with an empty queue.
        ArrayList callbacks = new ArrayList(this.pendingCallbacks);
        this.pendingCallbacks.clear();
        int size = callbacks.size();
        for (int index = 0; index < size; index++) {
            ((InitCallback) callbacks.get(index)).onFailure(error);
        }
        callbacks.clear();
    }

    @Override
    public final void success() {
        initializing = false;
        initialized = true;
        // No copy is needed here: initialized is already true, so an initialize called from
        // onSuccess answers directly instead of adding to this list.
        ArrayList callbacks = this.pendingCallbacks;
        int size = callbacks.size();
        for (int index = 0; index < size; index++) {
            ((InitCallback) callbacks.get(index)).onSuccess();
        }
        callbacks.clear();
    }
}
