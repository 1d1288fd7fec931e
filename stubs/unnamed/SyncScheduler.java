// Stand-in for a library internal that the merged build names SyncScheduler: only the members the app's code uses.
package unnamed;

public class SyncScheduler {
    public Object disabled;
    public Object policy;

    public void start(String str, boolean z, Object obj, Object obj3) {
    }
}
