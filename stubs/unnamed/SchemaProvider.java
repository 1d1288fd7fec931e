// Stand-in for a library internal that the merged build names SchemaProvider: only the members the app's code uses.
package unnamed;

public class SchemaProvider {
    public static Object holder;
    public static Object component;
}
