// Stand-in for the realtime database's tree traversal as the merged build names it (TreeVisitor): the step run on each node.
package unnamed;

public class TreeVisitor {
    public final NodeVisitCallback callback;

    public TreeVisitor(NodeVisitCallback callback) {
        this.callback = callback;
    }
}
