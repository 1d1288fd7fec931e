/*
 * Wraps a single object, fixed at construction, in a public final field.
 */
package unnamed;

public class ValueHolder {
    public final Object value;

    public ValueHolder(final Object value) {
        this.value = value;
    }
}
