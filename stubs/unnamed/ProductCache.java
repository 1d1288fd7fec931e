// Stand-in for a library internal that the merged build names ProductCache: only the members the app's code uses.
package unnamed;

public interface ProductCache {

    public static CachedProduct findByToken(String str) {
        return null;
    }
}
