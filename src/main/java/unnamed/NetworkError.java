/*
 * Three network failure kinds, with a cached entries list and a companion.
 */
package unnamed;

public enum NetworkError
{
    TIMEOUT,
    NO_NETWORK,
    OTHER;

    private static final EnumEntries entries = new EnumEntriesList(values());
    public static final NetworkErrorCompanion Companion = new NetworkErrorCompanion();
}
