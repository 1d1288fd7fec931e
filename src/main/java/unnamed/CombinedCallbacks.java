/*
 * Merges the Downstream and Upstream contracts into one type, adding nothing.
 */
package unnamed;

public interface CombinedCallbacks extends Downstream, Upstream {
}
