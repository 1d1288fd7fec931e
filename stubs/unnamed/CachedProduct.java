// Stand-in for a library internal that the merged build names CachedProduct: only the members the app's code uses.
package unnamed;

public class CachedProduct {
    public Object option;
}
