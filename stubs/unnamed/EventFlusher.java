// Stand-in for a library internal that the merged build names EventFlusher: only the members the app's code uses.
package unnamed;

public class EventFlusher {
    public Object listener;
    public Object flushing;

    public void flushPending() {
    }
}
