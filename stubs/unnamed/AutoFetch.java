// Stand-in for Firebase Remote Config's real-time update reader as the merged build names it (AutoFetch).
package unnamed;

public interface AutoFetch {
    void listen();
}
