// Stand-in for a library internal that the merged build names TreeVisitor: only the members the app's code uses.
package unnamed;

public class TreeVisitor {
    public Object callback;
}
