/*
 * Resolves a name by asking the lookup stored as fallback first and wrapping any hit with this
 * instance in a q32; otherwise it returns the primary lookup's result, or null.
 */
package unnamed;

public final class FallbackLookup implements Lookup {
    public final Lookup fallback;
    public final Lookup primary;
    public final ValueFunction resolver;

    public FallbackLookup(Lookup lookup, Lookup lookup2, ValueFunction valueFunction) {
        // Both lookups must be non-null, since getClass throws NullPointerException; the resolver
        // is not checked.
        lookup.getClass();
        lookup2.getClass();
        this.primary = lookup;
        this.fallback = lookup2;
        this.resolver = valueFunction;
    }

    @Override
    public LookupResult resolve(String str) {
        str.getClass();
        LookupResult f = this.fallback.resolve(str);
        return f != null ? new ads_mobile_sdk.q32(f, this) : this.primary.resolve(str) != null ? this.primary.resolve(str) : null;
    }
}
