/*
 * Returns the shared HeldSerializer instance on every call.
 */
package unnamed;

public final class SerializerHolder11
{
    public final KSerializer serializer()
    {
        return HeldSerializer.INSTANCE;
    }
}
