/*
 * Returns the shared SizeConstraintFitSerializer instance as its serializer.
 */
package unnamed;

public final class SerializerAccessor {
    public final KSerializer serializer() {
        return SizeConstraintFitSerializer.INSTANCE;
    }
}
