/*
 * Five comparison operators, plus static holders built once at class load: an EnumEntries view
 * over values() and a Lazy wrapping an OverrideSerializerFactory.
 */
package unnamed;

@Serializable2
public enum ComparisonOperator {
    GREATER_THAN_OR_EQUAL,
    GREATER_THAN,
    LESS_THAN_OR_EQUAL,
    LESS_THAN,
    EQUALS;

    private static final EnumEntries ENTRIES;

    public static final ComparisonOperatorCompanion Companion;

    private static final Lazy cachedSerializerDelegate;

    static {
        ComparisonOperator[] all = values();
        ENTRIES = new EnumEntriesImpl(all);
        Companion = new ComparisonOperatorCompanion();
        OverrideSerializerFactory di = new OverrideSerializerFactory((byte) 3);
        cachedSerializerDelegate = TextViewUtils.lazy(LazyMode.PUBLICATION, di);
    }

    /**
     * Returns the Lazy holder itself, so callers must read its value to get the serializer.
     */
    public static final Lazy getSerializer() {
        return cachedSerializerDelegate;
    }

}
