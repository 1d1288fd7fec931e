// Stand-in for a view that lays itself out again on request (not served; merged build name
// LayoutRefresher).
package unnamed;

public interface LayoutRefresher {
    void refresh(boolean force);
}
