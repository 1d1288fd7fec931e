// Stand-in for the realtime database's tree node as the merged build names it (TreeNodeData): its children by key and its value.
package unnamed;

import java.util.HashMap;


public class TreeNodeData {
    public final HashMap children = new HashMap();
    public Object value;

    public static String describe(String prefix) {
        return prefix;
    }
}
