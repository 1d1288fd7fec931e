/*
 * Single-method callback that yields an untyped value on demand.
 */
package unnamed;

public interface ValueProvider {
    Object provide();
}
