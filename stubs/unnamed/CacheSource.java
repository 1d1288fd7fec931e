// Stand-in for the realtime database's cache source as the merged build names it (CacheSource): the node cached now.
package unnamed;

public interface CacheSource {
    ItemCacheControl currentNode();
}
