// Stand-in for the billing SDK's cache lifetimes as the merged build names them (CacheTtl), in milliseconds.
package unnamed;

public final class CacheTtl {
    public static final long mappingsTtl = 86400000L;

    private CacheTtl() {
    }
}
