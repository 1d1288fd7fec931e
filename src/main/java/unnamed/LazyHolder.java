package unnamed;

// Holds a lazily created value.
public final class LazyHolder {
    /**
     * Built once, on first access to LazyHolder, then shared by every caller.
     */
    public static final DataSupplier instance = BaseMessage.create(new InstanceFactory((byte) 0));
}
