/*
 * Collects integers in a list that stops accepting values at 256 entries, with each addition done
 * under the instance lock so the size check and the add happen together.
 */
package unnamed;

import java.util.ArrayList;

public final class BoundedIntList {
    public final ArrayList<Integer> values = new ArrayList<>(1);

    // Adds the value unless the list already holds 256 entries.
    public final boolean tryAdd(int value) {
        synchronized (this) {
            ArrayList<Integer> list = this.values;
            boolean added;
            if (list.size() < 256) {
                list.add(value);
                added = true;
            } else {
                added = false;
            }

            return added;
        }
    }
}
