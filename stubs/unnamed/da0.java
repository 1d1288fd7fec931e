// Stand-in for the realtime database's change under the merged name da0 (not served): type 1 removed, 2 added, 4
// changed.
package unnamed;

public final class da0 {
    public final int type;
    public final li2 node;
    public final bd0 key;
    public final Object previousName;
    public final li2 oldNode;

    public da0(int type, li2 node, bd0 key, Object previousName, li2 oldNode) {
        this.type = type;
        this.node = node;
        this.key = key;
        this.previousName = previousName;
        this.oldNode = oldNode;
    }
}
