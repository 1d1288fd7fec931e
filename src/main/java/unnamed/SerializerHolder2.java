/*
 * Singleton whose serializer method returns the shared HolderSerializer instance.
 */
package unnamed;

public final class SerializerHolder2 {
    public static final SerializerHolder2 INSTANCE = new SerializerHolder2();

    public final KSerializer serializer() {
        return HolderSerializer.INSTANCE;
    }
}
