/*
 * Defines three serializable time units, DAYS, HOURS and MINUTES, and keeps their entries list.
 * The serializer is created lazily in publication mode.
 */
package unnamed;

@Serializable2
public enum DurationUnit {
    DAYS,
    HOURS,
    MINUTES;

    private static final EnumEntries $ENTRIES;
    public static final DurationUnitCompanion Companion = new DurationUnitCompanion();

    private static final Lazy $cachedSerializer$delegate;

    static {
        DurationUnit[] entries = DurationUnit.values();
        $ENTRIES = new EnumEntriesImpl(entries);
        SerializerInitializer factory = new SerializerInitializer((byte) 8);
        $cachedSerializer$delegate = TextViewUtils.lazy(LazyMode.PUBLICATION, factory);
    }

    /**
     * Returns the lazy holder itself; callers call getValue() on it to get the serializer.
     */
    public static final Lazy serializer() {
        return $cachedSerializer$delegate;
    }
}
