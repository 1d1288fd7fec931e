package unnamed;

import java.util.Arrays;

/**
 * Maps integer keys to objects using a sorted key array and binary search.
 */
public final class IntObjectSparseArray implements Cloneable {

  /**
   * Only indices below size are in use, and those keys stay in ascending order so binary search
   * works.
   */
  public int[] keys;
  public Object[] values;
  public int size;

  /** Constructs a new sparse array containing no mappings. */
  public IntObjectSparseArray() {
    // Picks the smallest (2^i - 12) that is at least 40, which is 52, giving room for 13 entries.
    int byteSize = 40;
    for (int i = 4; i < 32; i++) {
      int n = (1 << i) - 12;
      if (40 <= n) {
        byteSize = n;
        break;
      }
    }
    int initialCapacity = byteSize / 4;
    keys = new int[initialCapacity];
    values = new Object[initialCapacity];
  }

  /**
   * Adds a mapping from the specified key to the specified value, replacing the previous mapping
   * from the specified key if there was one.
   */
  public final void put(int key, Object value) {
    int i = ArraySearch.binarySearch(size, key, keys);
    if (i >= 0) {
      values[i] = value;
    } else {
      // A miss returns the bitwise complement of the insertion point, so ~i recovers it.
      i = ~i;

      // Reuse a deleted slot at the insertion point.
      if (i < size && values[i] == SpanStyle.DELETED) {
        keys[i] = key;
        values[i] = value;
        return;
      }

      if (size >= keys.length) {
        // Grows to (size+1)*4 rounded up to the next (2^shift - 12), then divided by 4. For size
        // 13: 56 → 116 → room for 29.
        int n = (size + 1) << 2;
        for (int shift = 4; shift < 32; shift++) {
          if (n <= (1 << shift) - 12) {
            n = (1 << shift) - 12;
            break;
          }
        }
        keys = Arrays.copyOf(keys, n / 4);
        values = Arrays.copyOf(values, n / 4);
      }

      if (size - i != 0) {
        // Shifts the keys and values at i and after one place right to make room.
        ListUtils.copyIntsInto(i + 1, i, keys, keys, size);
        ListUtils.copyObjectsInto(i + 1, i, size, values, values);
      }
      keys[i] = key;
      values[i] = value;
      size++;
    }
  }

  public final Object valueAt(int index) {
    // The bound is the array length, not size, so a slot beyond size can be returned.
    if (index >= values.length) {
      throw new ArrayIndexOutOfBoundsException();
    }
    return values[index];
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    // super.clone copies the fields, and the two arrays are then cloned so the copy can change
    // independently. The stored values themselves are shared.
    Object object = super.clone();
    object.getClass();
    IntObjectSparseArray clonedSparseArray = (IntObjectSparseArray) object;
    clonedSparseArray.keys = keys.clone();
    clonedSparseArray.values = values.clone();
    return clonedSparseArray;
  }

  @Override
  public final String toString() {
    if (size > 0) {
      // Capacity is only an estimate, about 28 characters per entry.
      StringBuilder buffer = new StringBuilder(size * 28);
      buffer.append('{');
      for (int i = 0; i < size; i++) {
        if (i > 0) {
          buffer.append(", ");
        }
        buffer.append(keys[i]);
        buffer.append('=');
        Object value = valueAt(i);
        // A map that contains itself prints a placeholder instead of recursing into its own
        // toString.
        if (value != this) {
          buffer.append(value);
        } else {
          buffer.append("(this Map)");
        }
      }
      buffer.append('}');
      return buffer.toString();
    } else {
      return "{}";
    }
  }
}
