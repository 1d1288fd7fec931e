/*
 * Wraps a SparseBooleanArray and compares instances by their keys. On API 24 and above, equality
 * and hashing use the array's own equals and hashCode. Below that, two views are equal when they
 * hold the same keys in the same order, and the hash folds the keys into the size.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class SparseKeyView {

    public final SparseBooleanArray values;

    public SparseKeyView(SparseBooleanArray values) {
        this.values = values;
    }

    public final int getKey(int index) {
        SparseBooleanArray values = this.values;
        // The index is checked against the array's current size before the key is read.
        BaseMessage.checkIndex(index, values.size());
        return values.keyAt(index);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SparseKeyView)) {
            return false;
        }
        SparseKeyView other = (SparseKeyView) o;
        SparseBooleanArray otherValues = other.values;
        SparseBooleanArray values = this.values;
        if (BuildUtils.SDK_INT >= 24) {
            return values.equals(otherValues);
        }
        if (values.size() != otherValues.size()) {
            return false;
        }
        // Only keys are compared on this path, so differing boolean values do not affect the
        // result.
        for (int i = 0; i < values.size(); i++) {
            if (getKey(i) != other.getKey(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        if (BuildUtils.SDK_INT >= 24) {
            return values.hashCode();
        }
        SparseBooleanArray values = this.values;
        // Starts from the size and folds in each key. For example, keys 3 and 7 give
        // ((2*31)+3)*31+7 = 2022.
        int hash = values.size();
        for (int i = 0; i < values.size(); i++) {
            hash = (hash * 31) + getKey(i);
        }
        return hash;
    }
}
