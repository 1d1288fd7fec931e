// Stand-in for a media library's load-event listener (not served; merged name).
package unnamed;

public interface LoadEventListener {
    void onLoadEvent(int windowIndex, QueueEntry entry, Callback callback);
}
