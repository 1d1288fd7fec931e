// Stand-in for a media library's queue entry (not served; merged name): the period it plays and its
// window.
package unnamed;

public class QueueEntry {
    public final Object periodUid;
    public final int windowIndex;

    public QueueEntry(Object periodUid, int windowIndex) {
        this.periodUid = periodUid;
        this.windowIndex = windowIndex;
    }
}
