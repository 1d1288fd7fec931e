/*
 * Map key that pairs a table object, compared by reference, with an int index; two keys are equal
 * only for the same table instance and the same index.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzagy;

public final class IdentityKey {
    public final zzagy table;
    public final int index;

    public IdentityKey(int i, zzagy table) {
        this.table = table;
        this.index = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IdentityKey) {
            IdentityKey identityKey = (IdentityKey) obj;
            return this.table == identityKey.table && this.index == identityKey.index;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the identity hash to match the reference equality in equals; for example, identity
        // hash 2 and index 3 give 131073.
        return (System.identityHashCode(this.table) * 65535) + this.index;
    }
}
