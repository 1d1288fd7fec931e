/*
 * Two-constant enum whose static initializer wraps values() in an entries object and sets up a
 * serializer that is built only on first use, in publication mode.
 */
package unnamed;

import kotlin.Lazy;

@Serializable2
public enum ConfigMode {
    STANDARD,
    CUSTOM;

    private static final jk1 ENTRIES;
    public static final ModeCompanion Companion = new ModeCompanion();
    private static final Lazy cachedSerializer;

    static {
        ENTRIES = new kk1(values());
        cachedSerializer = TextViewUtils.lazy(LazyMode.PUBLICATION,
                new EventSerializers((byte) 24));
    }

    public static final Lazy getCachedSerializer() {
        return cachedSerializer;
    }
}
