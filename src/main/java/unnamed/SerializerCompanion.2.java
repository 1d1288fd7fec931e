package unnamed;

public final class SerializerCompanion {
    /**
     * Always returns the shared ModelSerializer instance.
     */
    public final TypeSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
