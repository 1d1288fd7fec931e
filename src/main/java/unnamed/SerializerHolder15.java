package unnamed;

public final class SerializerHolder15 {
    /**
     * Always returns the single shared GeneratedSerializer15 instance.
     */
    public final KSerializer serializer() {
        return GeneratedSerializer15.INSTANCE;
    }
}
