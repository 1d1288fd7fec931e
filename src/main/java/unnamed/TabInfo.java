/*
 * Immutable value holding a tab id, an optional name and a stack. Its serialization constructor
 * uses the bitmask seen1 to record which fields were present. Equality, the hash and the text form
 * all cover the three fields.
 */
package unnamed;

@Serializable2
public final class TabInfo {
    public static final TabInfoCompanion Companion = new TabInfoCompanion();
    public final String id;
    public final String name;
    public final TabStack stack;

    public TabInfo(int seen1, String id, String name, TabStack stack) {
        // Mask 5 is bits 0 and 2, the id and stack, which are required. For example, seen1 = 3
        // gives 3 & 5 = 1, which is not 5, so the missing-field exception is raised.
        if (5 != (seen1 & 5)) {
            Kind.throwMissingFieldException(seen1, 5, TabInfoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        // If bit 1 is clear, name is null even when a value was passed in.
        if ((seen1 & 2) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        this.stack = stack;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TabInfo)) {
            return false;
        }
        TabInfo tabInfo = (TabInfo) obj;
        if (!Objects2.equal(this.id, tabInfo.id)) {
            return false;
        }
        if (!Objects2.equal(this.name, tabInfo.name)) {
            return false;
        }
        if (!Objects2.equal(this.stack, tabInfo.stack)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null name contributes 0, so only id and stack must be non-null for hashing.
        int result = this.id.hashCode() * 31;
        String str = this.name;
        int i = 0;
        if (str != null) {
            i = str.hashCode();
        }
        return ((result + i) * 31) + this.stack.hashCode();
    }

    @Override
    public String toString() {
        return "Tab(id=" + this.id + ", name=" + this.name + ", stack=" + this.stack + ")";
    }
}
