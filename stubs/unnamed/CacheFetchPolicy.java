// Stand-in for the billing SDK's customer-info cache policy (merged build name CacheFetchPolicy).
package unnamed;

public enum CacheFetchPolicy {
    CACHE_ONLY,
    FETCH_CURRENT,
    NOT_STALE_CACHED_OR_CURRENT,
    CACHED_OR_FETCHED;

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
