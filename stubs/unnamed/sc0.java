// Stand-in for the realtime database's change accumulator under the merged name sc0 (not served): b collects a change.
package unnamed;

import java.util.ArrayList;

public class sc0 {
    public final ArrayList<da0> changes = new ArrayList<>();

    public void b(da0 change) {
        changes.add(change);
    }
}
