// Stand-in for a library internal that the merged build names SnapshotData: only the members the app's code uses.
package unnamed;

public interface SnapshotData {
    /** The snapshot's value read as the given model class. */
    Object getValue(Class type);
}
