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

    // A node of the chat database stand-in (maps and leaf values) as an indexed node.
    public static Filter2 of(TreeNode node) {
        return of(toEvent(node.data));
    }

    private static Event toEvent(Object data) {
        if (!(data instanceof java.util.Map)) {
            return Event.leaf(data);
        }
        java.util.TreeMap<Element2, Event> children = new java.util.TreeMap<>();
        for (Object entry : ((java.util.Map) data).entrySet()) {
            java.util.Map.Entry e = (java.util.Map.Entry) entry;
            children.put(new Element2(String.valueOf(e.getKey())), toEvent(e.getValue()));
        }
        return new Event(null, children);
    }


    public Filter2 updateChild(Element2 key, Event child) {
        return new Filter2(this.node.withChild(key, child), this.index);
    }
}
