// Stand-in for the billing SDK's setting that HttpClientConfig keeps as cachePolicy (not served;
// merged build name CachePolicy): the SDK's single default policy.
package unnamed;

public enum CachePolicy {
    DEFAULT
}
