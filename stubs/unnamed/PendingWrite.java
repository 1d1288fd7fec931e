// Stand-in for a library internal that the merged build names PendingWrite (not served): only what ServiceDispatcher uses.
package unnamed;

public class PendingWrite {
    // A pending write: its id and path.
    public Object id;
    public CancelTag path;
}
