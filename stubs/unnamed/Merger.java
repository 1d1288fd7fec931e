// Stand-in for the realtime database's compound write (not served; merged name Merger): values
// written at paths, applied over a node.
package unnamed;

import java.util.Map;
import java.util.TreeMap;

public class Merger {
    public static final Merger EMPTY = new Merger(new Sub(null, new TreeMap<>()));
    public final Sub tree;

    public Merger(Sub tree) {
        this.tree = tree;
    }

    public Merger add(CancelTag path, Event node) {
        return new Merger(this.tree.set(path, node));
    }

    public Merger addAll(CancelTag path, Merger merge) {
        Merger result = this;
        if (merge.tree.value != null) {
            result = result.add(path, merge.tree.value);
        }
        for (Map.Entry<Element2, Sub> entry : (Iterable<Map.Entry<Element2, Sub>>) merge.tree.children) {
            result = result.addAll(path.child(entry.getKey()), new Merger(entry.getValue()));
        }
        return result;
    }

    public Event applyTo(Event node) {
        if (this.tree.value != null) {
            return this.tree.value;
        }
        Event result = node;
        for (Map.Entry<Element2, Sub> entry : (Iterable<Map.Entry<Element2, Sub>>) this.tree.children) {
            result = result.withChild(entry.getKey(), new Merger(entry.getValue()).applyTo(result.getImmediateChild(entry.getKey())));
        }
        return result;
    }
}
