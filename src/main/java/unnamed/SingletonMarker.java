/*
 * Single-constant enum; VALUE is its only instance.
 */
package unnamed;

public enum SingletonMarker {
    VALUE
}
