// Stand-in for the realtime database's immutable tree of written values (not served; merged name
// ValueTree): a value at the root and child trees by name.
package unnamed;

import java.util.Set;
import java.util.TreeMap;

public class ValueTree {
    public final Object value;
    public final TreeMap<Element2, ValueTree> childMap;
    public final Set children;

    public ValueTree(Object value, TreeMap<Element2, ValueTree> childMap) {
        this.value = value;
        this.childMap = childMap;
        this.children = childMap.entrySet();
    }

    public boolean isEmpty() {
        return this.value == null && this.childMap.isEmpty();
    }
}
