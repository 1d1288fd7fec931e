package unnamed;

public final class SerializerHolder15 {
    /**
     * Always returns the single shared PaywallsSerializer instance.
     */
    public final KSerializer serializer() {
        return PaywallsSerializer.INSTANCE;
    }
}
