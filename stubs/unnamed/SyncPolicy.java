// Stand-in for a library internal that the merged build names SyncPolicy: only the members the app's code uses.
package unnamed;

public interface SyncPolicy {

    public static Object isDue(boolean z) {
        return null;
    }
}
