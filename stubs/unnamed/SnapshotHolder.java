// Stand-in for the realtime database's top-level snapshot owner (not served; merged name): the
// in-process database (chat's DatabaseRepo) it belongs to.
package unnamed;

public class SnapshotHolder {
    public final DatabaseRepo repository;

    public SnapshotHolder(DatabaseRepo repository) {
        this.repository = repository;
    }
}
