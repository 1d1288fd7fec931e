/*
 * Provider whose get forwards to its ValueSupplier on every call. Whether the value is shared
 * therefore depends on that supplier, not on this class.
 */
package unnamed;

public final class SingletonProvider extends ProviderBase {

    public final ValueSupplier source;

    @Override
    public final Object get() {
        return source.supply();
    }

    public SingletonProvider(ValueSupplier source, ProviderOwner owner) {
        super(owner);
        this.source = source;
    }
}
