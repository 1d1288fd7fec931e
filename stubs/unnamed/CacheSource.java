// Stand-in for a library internal that the merged build names CacheSource: only the members the app's code uses.
package unnamed;

public interface CacheSource {

    public static Object currentNode() {
        return null;
    }
}
