// Stand-in for a library internal that the merged build names PendingFuture (not served): only what BackgroundTask2 uses.
package unnamed;

public class PendingFuture {
}
