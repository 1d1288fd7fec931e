// Stand-in for a library internal (the view helper's table of per-view state, under the merged
// build's name): the views the helper keeps state for, held weakly.
package unnamed;

import java.util.WeakHashMap;

public final class ViewCompatRegistry {
    public static final WeakHashMap views = new WeakHashMap();
}
