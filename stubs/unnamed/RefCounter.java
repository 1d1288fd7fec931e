// Stand-in for a reference count of a merged library (not served; merged build name
// RefCounter): its listener hears when the last reference is released.
package unnamed;

public class RefCounter {
    public int count;
    public Listener listener;

    public interface Listener {
        void onReleased();
    }
}
