// Stand-in for the realtime database's immutable sorted map of subtrees as the merged build names it (PathChildren).
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;


public class PathChildren extends LinkedHashMap {
    public Iterator iterator() {
        return entrySet().iterator();
    }

    public void traverse(ChildOperationVisitor visitor) {
        for (Object entry : entrySet()) {
            visitor.visit((PathKey) ((Map.Entry) entry).getKey(), (PathTree) ((Map.Entry) entry).getValue());
        }
    }
}
