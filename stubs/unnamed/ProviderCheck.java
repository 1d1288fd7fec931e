// Stand-in for the crypto library's FIPS check (not served; merged name ProviderCheck): no FIPS
// module is present here.
package unnamed;

public final class ProviderCheck {
    private ProviderCheck() {
    }

    public static boolean onlyFips() {
        return false;
    }
}
