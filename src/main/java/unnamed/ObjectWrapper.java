/*
 * Immutable BaseValue holding one arbitrary object reference.
 */
package unnamed;

public final class ObjectWrapper extends BaseValue {
    public final Object value;

    public ObjectWrapper(Object value) {
        this.value = value;
    }
}
