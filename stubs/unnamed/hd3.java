// Stand-in for the realtime database's named node under the merged name hd3 (not served): a the key, b the node.
package unnamed;

public final class hd3 {
    public final bd0 a;
    public final qf3 b;

    public hd3(bd0 key, qf3 node) {
        this.a = key;
        this.b = node;
    }
}
