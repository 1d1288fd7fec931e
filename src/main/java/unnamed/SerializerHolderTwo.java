/*
 * Returns the static SerializerImpl2.INSTANCE field rather than creating a serializer on each
 * call.
 */
package unnamed;

public final class SerializerHolderTwo {
    public final dr2 serializer() {
        return SerializerImpl2.INSTANCE;
    }
}
