/*
 * Returns the shared SerializerHolder.instance on every call; the provider itself holds no state.
 */
package unnamed;

public final class SerializerProvider3
{
    public final dr2 serializer()
    {
        return SerializerHolder.instance;
    }
}
