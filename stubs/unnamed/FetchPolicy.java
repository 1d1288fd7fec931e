// Stand-in for the billing SDK's customer-info fetch policy (merged build name FetchPolicy): where
// the customer info may come from.
package unnamed;

public enum FetchPolicy {
    CACHE_ONLY,
    FETCH_CURRENT,
    NOT_STALE_CACHED_OR_CURRENT,
    CACHED_OR_FETCHED
}
