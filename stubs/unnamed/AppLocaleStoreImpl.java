// Stand-in for the app-compat delegate implementation (a library internal under a merged name):
// it knows its context and registers itself in AppLocaleStore.stores.
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

public class AppLocaleStoreImpl extends AppLocaleStore {
    public final Context context;

    public AppLocaleStoreImpl(Context context) {
        this.context = context;
        synchronized (stores) {
            stores.add(new WeakReference<AppLocaleStore>(this));
        }
    }
}
