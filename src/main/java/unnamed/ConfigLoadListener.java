package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * End of AppDataStore.applyRemoteConfig: the fallback defaults have been set (or not). The
 * outcome is logged with the number of keys given and the defaults' source, and then the
 * caller's callback runs on the main thread either way.
 */
public final class ConfigLoadListener implements OnCompleteListener {
    public final String defaultsAssetName;
    public final int expectedKeyCount;
    public final Runnable completionCallback;
    public final Context context;

    public ConfigLoadListener(String defaultsAssetName, int expectedKeyCount, Runnable completionCallback, Context context) {
        this.defaultsAssetName = defaultsAssetName;
        this.expectedKeyCount = expectedKeyCount;
        this.completionCallback = completionCallback;
        this.context = context;
    }

    @Override
    public final void onComplete(Task task) {
        AppDataStore.logRemoteConfigFallback(this.expectedKeyCount, this.defaultsAssetName, task.isSuccessful() ? "applied" : "failed");
        if (this.completionCallback != null) {
            new Handler(Looper.getMainLooper()).post(this.completionCallback);
        }
    }
}
