/*
 * Adds nothing to StoreViewModelBase; the constructor only forwards the host.
 */
package unnamed;

public final class ConfigWrapper extends StoreViewModelBase {
    public ConfigWrapper(StoreHost host) {
        super(host);
    }
}
