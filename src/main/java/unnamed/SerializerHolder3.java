/*
 * Returns the shared SerializerRegistry instance as this holder's dr2 serializer.
 */
package unnamed;

public final class SerializerHolder3 {
    public final dr2 serializer() {
        return SerializerRegistry.INSTANCE;
    }
}
