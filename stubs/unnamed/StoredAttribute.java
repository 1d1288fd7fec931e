// Stand-in for the billing SDK's stored subscriber attribute (not served): its value and whether
// it has been sent to the backend.
package unnamed;

public class StoredAttribute {
    public final String key;
    public final String value;
    public final boolean synced;

    public StoredAttribute(String key, String value, boolean synced) {
        this.key = key;
        this.value = value;
        this.synced = synced;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof StoredAttribute)) {
            return false;
        }
        StoredAttribute that = (StoredAttribute) other;
        return this.key.equals(that.key) && java.util.Objects.equals(this.value, that.value) && this.synced == that.synced;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.key, this.value, this.synced);
    }
}
