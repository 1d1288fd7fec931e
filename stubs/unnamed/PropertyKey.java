// Stand-in for a library internal that the merged build names PropertyKey: only the members the app's code uses.
package unnamed;

public class PropertyKey {
    public Object name;
    public String str;

    public PropertyKey(String str) {
        this.str = str;
    }
}
