// Stand-in for a library internal that the merged build names ChainedFuture (not served): only what BackgroundTask2 uses.
package unnamed;

public class ChainedFuture {
}
