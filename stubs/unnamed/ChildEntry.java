// Stand-in for a library internal that the merged build names ChildEntry: only the members the app's code uses.
package unnamed;

public class ChildEntry {
    public ChildEntry() {
    }

    public ChildEntry(ChildKey key, TreeNode node) {
        this.key = key;
        this.node = node;
    }

    // the child's key and its subtree, as the chat database's snapshots hand them out
    public ChildKey key;
    public TreeNode node;
    public Object name;
    public Object value;
}
