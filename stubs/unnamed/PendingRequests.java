// Stand-in for a library internal that the merged build names PendingRequests: only the members the app's code uses.
package unnamed;

public interface PendingRequests {

    void remove(String str);
}
