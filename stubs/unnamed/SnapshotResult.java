// Stand-in for the realtime database's DataSnapshot (not served): the value read at a reference,
// with its children in query order.
package unnamed;

public class SnapshotResult {
    public final ChatRef reference;
    public final NodeWrapper indexed;

    public SnapshotResult(ChatRef reference, Object data) {
        this.reference = reference;
        this.indexed = new NodeWrapper(new TreeNode(data));
    }

    public String getKey() {
        return reference.getKey();
    }

    public boolean exists() {
        return !indexed.node.isEmpty();
    }

    public Object getValue() {
        return indexed.node.getValue();
    }

    public Object getValue(Class type) {
        return DataMapper.toObject(type, getValue());
    }

    public long getChildrenCount() {
        return indexed.node.getChildrenCount();
    }

    public SnapshotChildren getChildren() {
        return new SnapshotChildren(this);
    }

    public SnapshotResult child(String key) {
        Object data = indexed.node.data;
        // A slash path is looked up as one key here, unlike Firebase's DataSnapshot.child, which
        // walks the path.
        Object value = data instanceof java.util.Map ? ((java.util.Map) data).get(key) : null;
        return new e21(reference.child(key), value);
    }
}
