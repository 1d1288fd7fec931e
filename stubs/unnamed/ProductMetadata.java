// Stand-in for a library internal that the merged build names ProductMetadata: only the members the app's code uses.
package unnamed;

public class ProductMetadata {
    public Object entries;
}
