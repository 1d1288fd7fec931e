// Stand-in for a library internal that the merged build names SnapshotHolder (not served): only what TaskCallbackHolder uses.
package unnamed;

public class SnapshotHolder {
}
