// Stand-in for a media library's load event of one window (not served; merged name).
package unnamed;

public class WindowEvent {
    public final int windowIndex;
    public final QueueEntry entry;

    public WindowEvent(int windowIndex, QueueEntry entry) {
        this.windowIndex = windowIndex;
        this.entry = entry;
    }
}
