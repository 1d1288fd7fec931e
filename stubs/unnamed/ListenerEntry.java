// Stand-in for a merged library's listener set entry (not served; merged into the original build
// under this name): one listener, whether it was released, whether it got the current event, and
// the sink told which value changed.
package unnamed;

public class ListenerEntry {
    public interface Sink {
        void onChanged(int index);
    }

    public final Object listener;
    public final Sink sink;
    public boolean released;
    public boolean dispatched;

    public ListenerEntry(Object listener, Sink sink) {
        this.listener = listener;
        this.sink = sink;
    }
}
