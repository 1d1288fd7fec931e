// Stand-in for a library internal that the merged build names ReadTask (not served): only what ServiceDispatcher uses.
package unnamed;

public interface ReadTask {
    void drainRead();
}
