package unnamed;

public final class SerializerProvider {
    /**
     * Returns the same ModelSerializer instance on every call.
     */
    public final dr2 serializer() {
        return ModelSerializer.INSTANCE;
    }
}
