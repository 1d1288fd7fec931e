package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.melvaria.ffm2.BaseApplication;

/**
 * 4: the messaging token fetched at start-up. A token that differs from the stored one replaces
 * it, so chat and the push settings register the current one.
 */
public final class FcmTokenSuccessListener implements OnSuccessListener {
    public final byte kind;
    public final Object target;

    public FcmTokenSuccessListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            default:
                BaseApplication application = (BaseApplication) this.target;
                String token = (String) result;
                AppDataStore store = AppDataStore.instance;
                store.initPrefs(application);
                if (token != null && !token.equals(store.prefs.getString("push_token", ""))) {
                    store.prefs.edit().putString("push_token", token).apply();
                }
                return;
        }
    }
}
