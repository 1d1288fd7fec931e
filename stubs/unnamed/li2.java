// Stand-in for the realtime database's indexed node under the merged name li2 (not served): a the node, c its index,
// b the cached ordering; c(node) wraps a node, d replaces a child.
package unnamed;

public final class li2 {
    public final qf3 a;
    public final ii2 c;
    public final Object b;

    public li2(qf3 node, ii2 index, Object ordering) {
        this.a = node;
        this.c = index;
        this.b = ordering;
    }

    public static li2 c(qf3 node) {
        return new li2(node, null, null);
    }

    public final li2 d(bd0 key, qf3 child) {
        return new li2(a.V(key, child), c, null);
    }
}
