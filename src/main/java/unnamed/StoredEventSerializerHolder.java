/*
 * Hands out one serializer, always the ContextSerializer singleton.
 */
package unnamed;

public final class StoredEventSerializerHolder {
    public final dr2 serializer() {
        return ContextSerializer.INSTANCE;
    }
}
