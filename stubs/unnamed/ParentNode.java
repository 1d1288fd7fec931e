// Stand-in for the realtime database's children node (not served; merged name ParentNode): a node
// that holds children.
package unnamed;

import java.util.TreeMap;

public class ParentNode extends Event {
    public ParentNode(TreeMap<Element2, Event> children) {
        super(null, children);
    }
}
