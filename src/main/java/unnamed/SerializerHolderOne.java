/*
 * Returns the static SerializerImpl.INSTANCE field rather than creating a serializer on each call.
 */
package unnamed;

public final class SerializerHolderOne {
    public final dr2 serializer() {
        return SerializerImpl.INSTANCE;
    }
}
