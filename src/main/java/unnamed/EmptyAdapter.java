/*
 * Declares a final AdapterBase subclass that adds no members of its own.
 */
package unnamed;

public final class EmptyAdapter extends AdapterBase {
}
