// Stand-in for the realtime database's indexed node (not served), under the merged name: a node
// of the data tree together with the index its children are ordered by. Callers read the node
// as node, event or matcher (all the same node).
package unnamed;

public class Filter2 {
    public final Event node;
    public final Event event;
    public final Event matcher;
    public final Object index;

    public Filter2(Event node, Object index) {
        this.node = node;
        this.event = node;
        this.matcher = node;
        this.index = index;
    }

    public static Filter2 of(Event node) {
        return new Filter2(node, null);
    }
}
