/*
 * Lists the purchase kinds (subscription, in-app, unknown) together with an entries list built
 * from values().
 */
package unnamed;

public enum PurchaseType
{
    SUBS,
    INAPP,
    UNKNOWN;

    private static final EnumEntries $ENTRIES = new EnumEntriesList(values());
}
