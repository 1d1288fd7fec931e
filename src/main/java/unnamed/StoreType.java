/*
 * Lists the stores a purchase can come from; it is serialized through StoreTypeSerializer and has
 * an entries list and a Companion created when the class loads.
 */
package unnamed;

@Serializable(with = StoreTypeSerializer.class)
public enum StoreType
{
    APP_STORE,
    MAC_APP_STORE,
    PLAY_STORE,
    STRIPE,
    PROMOTIONAL,
    UNKNOWN_STORE,
    AMAZON,
    RC_BILLING,
    EXTERNAL,
    PADDLE,
    TEST_STORE,
    GALAXY;

    private static final EnumEntries $ENTRIES;
    public static final StoreTypeCompanion Companion;

    static {
        $ENTRIES = new EnumEntriesList(values());
        Companion = new StoreTypeCompanion();
    }
}
