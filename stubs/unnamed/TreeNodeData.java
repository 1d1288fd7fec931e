// Stand-in for a library internal that the merged build names TreeNodeData: only the members the app's code uses.
package unnamed;

import java.util.HashMap;
public class TreeNodeData {
    public static Object children;
    public Object value;

    public static Object describe(String str) {
        return null;
    }
}
