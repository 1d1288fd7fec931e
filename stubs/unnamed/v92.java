// Stand-in for the crypto library's key serialization (not served; merged name v92): the key
// type URL, the serialized key and its output prefix type.
package unnamed;

public final class v92 {
    public final String typeUrl;
    public final byte[] value;
    public final Object outputPrefix;

    public v92(String typeUrl, byte[] value, Object outputPrefix) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefix = outputPrefix;
    }

    public static v92 F(String typeUrl, byte[] value, Object outputPrefix) {
        return new v92(typeUrl, value, outputPrefix);
    }


    // The entitlement-cache role: b holds the store (or, as a provider, the provided value), c the
    // current mapping or its fetcher.
    public Object b;
    public Object c;

    public Object get() {
        return this.b;
    }
}
