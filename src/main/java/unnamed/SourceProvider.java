/*
 * Declares a single method, getSource, which returns a kv2 value.
 */
package unnamed;

public interface SourceProvider {
    kv2 getSource();
}
