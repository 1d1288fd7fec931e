/*
 * Marker interface with no members beyond MarkerBase.
 */
package unnamed;

public interface RetryableMarker extends MarkerBase {
}
