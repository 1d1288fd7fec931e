package unnamed;

import android.app.Activity;

/**
 * Listens for updates of the remote config pushed while the app runs. An update is fetched and
 * its values applied to the screen AppDataStore.registerConfigListener was last called for, if
 * that screen is still open.
 */
public final class ConfigUpdateListener {
    public final void onUpdate() {
        AppDataStore store = AppDataStore.instance;
        RemoteConfig config = store.getRemoteConfig();
        Object activity = store.activityRef.get();
        if (config == null || !(activity instanceof BottomSheetActivity) || ((Activity) activity).isFinishing()) {
            return;
        }
        config.fetchConfig().addOnCompleteListener(task -> AppDataStore.updateRemoteConfig((BottomSheetActivity) activity));
    }
}
