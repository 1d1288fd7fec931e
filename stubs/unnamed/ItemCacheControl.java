// Stand-in for the realtime database's cached node as the merged build names it (ItemCacheControl).
package unnamed;

public interface ItemCacheControl {
}
