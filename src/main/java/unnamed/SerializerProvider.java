/*
 * Returns the shared serializer instance z45.a on every call.
 */
package unnamed;

public final class SerializerProvider
{
    public final dr2 serializer()
    {
        return z45.a;
    }
}
