// Stand-in for the realtime database's compound write (not served; merged name MergedWrite): the
// values written at paths under one tree.
package unnamed;

import java.util.Map;
import java.util.TreeMap;

public class MergedWrite {
    public static final MergedWrite EMPTY = new MergedWrite(new ValueTree(null, new TreeMap<>()));
    public final ValueTree tree;

    public MergedWrite(ValueTree tree) {
        this.tree = tree;
    }

    // The value written at path or at one of its ancestors, read down to path; null if none.
    public Event completeValue(CancelTag path) {
        ValueTree node = this.tree;
        CancelTag rest = path;
        while (true) {
            if (node.value != null) {
                return ((Event) node.value).getChild(rest);
            }
            if (rest.isEmpty()) {
                return null;
            }
            node = node.childMap.get(rest.front());
            if (node == null) {
                return null;
            }
            rest = rest.popFront();
        }
    }

    // The writes under path, relative to it.
    public MergedWrite childWrite(CancelTag path) {
        Event complete = completeValue(path);
        if (complete != null) {
            return new MergedWrite(new ValueTree(complete, new TreeMap<>()));
        }
        ValueTree node = this.tree;
        CancelTag rest = path;
        while (!rest.isEmpty()) {
            node = node.childMap.get(rest.front());
            if (node == null) {
                return EMPTY;
            }
            rest = rest.popFront();
        }
        return new MergedWrite(node);
    }

    public Event applyTo(Event node) {
        return apply(this.tree, node);
    }

    private static Event apply(ValueTree tree, Event node) {
        if (tree.value != null) {
            return (Event) tree.value;
        }
        Event result = node;
        for (Map.Entry<Element2, ValueTree> entry : tree.childMap.entrySet()) {
            result = result.withChild(entry.getKey(), apply(entry.getValue(), result.getImmediateChild(entry.getKey())));
        }
        return result;
    }
}
