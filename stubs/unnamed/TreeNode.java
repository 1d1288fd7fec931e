// Stand-in for a node of the realtime database's tree (not served): a map of children or a leaf
// value, read as plain Java values.
package unnamed;

import java.util.Map;

public final class TreeNode {
    public final Object data;

    public TreeNode(Object data) {
        this.data = data;
    }

    public Object getValue() {
        return isEmpty() ? null : DataMapper.copy(data);
    }

    public boolean isEmpty() {
        return data == null || (data instanceof Map && ((Map) data).isEmpty());
    }

    public int getChildrenCount() {
        return data instanceof Map ? ((Map) data).size() : 0;
    }
}
