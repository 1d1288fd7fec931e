/*
 * Returns the shared DefaultDataSerializer.INSTANCE on every call and creates nothing.
 */
package unnamed;

public final class SerializerHolder6
{
    public final DataSerializer serializer() {
        return DefaultDataSerializer.INSTANCE;
    }
}
