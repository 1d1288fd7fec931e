// Stand-in for the crash reporter's crash marker (not served): a marker file name in the
// reporter's file store.
package unnamed;

public class CrashMarker {
    public final Object markerName;
    public final Object fileStore;

    public CrashMarker(String markerName, OfflineInfoManager fileStore) {
        this.markerName = markerName;
        this.fileStore = fileStore;
    }
}
