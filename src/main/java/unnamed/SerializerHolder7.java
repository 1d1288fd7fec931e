/*
 * Singleton whose serializer() returns the shared serializer held in SerializerCache.
 */
package unnamed;

public final class SerializerHolder7 {
    public static final SerializerHolder7 INSTANCE = new SerializerHolder7();

    public final dr2 serializer() {
        return SerializerCache.serializer;
    }
}
