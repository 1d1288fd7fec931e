/*
 * Returns the shared TargetSerializer instance as this holder's KSerializer.
 */
package unnamed;

public final class SerializerHolder12 {
    public final KSerializer serializer() {
        return TargetSerializer.INSTANCE;
    }
}
