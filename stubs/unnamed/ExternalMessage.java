// Stand-in for a message the media player delivers on another thread (not served; merged build
// name ExternalMessage).
package unnamed;

public class ExternalMessage {
    public Target target;
    public int type;
    public Object payload;
    public boolean processed;

    public synchronized void markAsProcessed(boolean delivered) {
        this.processed = true;
        notifyAll();
    }

    public interface Target {
        void handleMessage(int type, Object payload) throws PlayerException;
    }
}
