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
    // The realtime database's named node role: the child's name and its node.
    public Element2 name;
    public Event value;

    public ChildEntry(Element2 name, Event value) {
        this.name = name;
        this.value = value;
    }
}
