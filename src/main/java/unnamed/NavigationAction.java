/*
 * Navigation actions, read and written through NavigationActionSerializer; $ENTRIES caches
 * values() for entry lookup.
 */
package unnamed;

@Serializable2(with = NavigationActionSerializer.class)
public enum NavigationAction {
    restore_purchases,
    navigate_back,
    navigate_to,
    workflow,
    close_workflow,
    unknown;

    private static final EnumEntries<NavigationAction> $ENTRIES = new EnumEntriesImpl(values());

    public static final NavigationActionCompanion Companion = new NavigationActionCompanion();
}
