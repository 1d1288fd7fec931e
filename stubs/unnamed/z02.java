// Stand-in for the fragment manager's internals under the merged name z02 (internal to the served
// library): C the launches waiting for a result, c the store that finds a fragment by its id.
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.ArrayDeque;
import java.util.HashMap;

public class z02 {
    public final ArrayDeque<w02> C = new ArrayDeque<>();
    public final Store c = new Store();

    public static final class Store {
        public final HashMap<String, Fragment> active = new HashMap<>();

        public final Fragment M(String who) {
            return active.get(who);
        }
    }
}
