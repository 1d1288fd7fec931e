// Stand-in for the small array set that keeps the app-compat delegates (a library internal under
// a merged name): weak references in the order they were added.
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class WeakReferenceSet {
    public final ArrayList<WeakReference<AppLocaleStore>> items = new ArrayList<>();

    public void add(WeakReference<AppLocaleStore> ref) {
        items.add(ref);
    }
}
