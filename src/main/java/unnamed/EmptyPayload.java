/*
 * Shared instance; any two EmptyPayload objects are equal and share the class's hash code.
 */
package unnamed;

public final class EmptyPayload extends EmptyKeyBase {
    public static final EmptyPayload INSTANCE = new EmptyPayload();

    @Override
    public final boolean equals(Object other) {
        return other instanceof EmptyPayload;
    }

    @Override
    public final int hashCode() {
        return EmptyPayload.class.hashCode();
    }
}
