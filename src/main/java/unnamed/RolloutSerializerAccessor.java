/*
 * Returns the serializer held in RolloutSerializerHolder.INSTANCE on each call.
 */
package unnamed;

public final class RolloutSerializerAccessor {
    public RolloutSerializerAccessor() {
    }

    public final KSerializer serializer() {
        return RolloutSerializerHolder.INSTANCE;
    }
}
