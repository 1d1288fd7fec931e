// Stand-in for the realtime database's immutable tree (not served; merged name Sub): a value at
// the root and child trees by key.
package unnamed;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class Sub {
    public final Event value;
    private final TreeMap<Element2, Sub> childMap;
    public final Set children;

    public Sub(Event value, TreeMap<Element2, Sub> childMap) {
        this.value = value;
        this.childMap = childMap;
        this.children = childMap.entrySet();
    }

    public Sub set(CancelTag path, Event newValue) {
        if (path.isEmpty()) {
            return new Sub(newValue, new TreeMap<>());
        }
        Element2 front = path.front();
        Sub child = this.childMap.get(front);
        if (child == null) {
            child = new Sub(null, new TreeMap<>());
        }
        TreeMap<Element2, Sub> copy = new TreeMap<>(this.childMap);
        copy.put(front, child.set(path.popFront(), newValue));
        return new Sub(this.value, copy);
    }
}
