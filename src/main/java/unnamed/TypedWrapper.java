/*
 * AbstractMessageBuilder over a given Message2 that adds no behavior of its own.
 */
package unnamed;

public final class TypedWrapper extends AbstractMessageBuilder {
    public TypedWrapper(Message2 message) {
        super(message);
    }
}
