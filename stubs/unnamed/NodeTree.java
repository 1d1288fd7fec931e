// Stand-in for a library internal that the merged build names NodeTree: only the members the app's code uses.
package unnamed;

public interface NodeTree {

    Object childrenOf(ItemCacheControl itemCacheControl);
}
