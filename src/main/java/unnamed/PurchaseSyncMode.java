/*
 * Lists the three purchase sync modes. Its serializer is created on first access and then shared
 * by every caller through serializer().
 */
package unnamed;

import kotlin.Lazy;

@Serializable2
public enum PurchaseSyncMode {
    RESTORE,
    PURCHASE,
    UNSYNCED_ACTIVE_PURCHASES;

    private static final EnumEntries entries = new ArrayEnumEntries(values());
    public static final LazySerializerAccessor Companion = new LazySerializerAccessor();
    private static final Lazy cachedSerializer = TextViewUtils.lazy(LazyMode.PUBLICATION, new ByteArgSerializer((byte) 28));

    public static final Lazy serializer() {
        return cachedSerializer;
    }
}
