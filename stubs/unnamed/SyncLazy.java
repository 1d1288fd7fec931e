// Stand-in for a library internal that the merged build names SyncLazy: only the members the app's code uses.
package unnamed;

public interface SyncLazy {

    public static Object getValue() {
        return null;
    }
}
