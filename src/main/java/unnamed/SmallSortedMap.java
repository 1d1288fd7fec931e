/*
 * Maps OrderedItem keys to values using an array of ArrayElement entries. Puts append to the array
 * or update its last entry, and an append below the last key clears the sorted flag. Reads first
 * call sortAndMerge, which sorts the array and keeps the entry written last for each duplicate
 * key. Lookups then binary-search the first size slots. ensureMutable makes writes throw while the
 * immutable flag is set.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A map keyed by {@link OrderedItem} that keeps its entries in an array which is sorted lazily
 * before reads.
 */
public final class SmallSortedMap extends AbstractMap {

  public static final int DEFAULT_VALUE;

  /** The entries in the list. Null until the array is created in ensureCapacity(). */
  public Object[] entries = null;

  /** Flag indicating whether this map is immutable. */
  public boolean immutable = false;

  /** The number of entries in use. */
  public int size = 0;

  /** Cached entry set. */
  public volatile EntrySet entrySetCache;

  /** Whether the entries are sorted and free of duplicate keys. */
  public volatile boolean sorted = true;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Returns the index of a match, or -(insertion point + 1). For example, with keys [2,5,9] a
   * search for 6 moves low to 2 and returns -3. The entries must already be sorted.
   */
  public final int binarySearch(OrderedItem orderedItem) {
    int low = 0;
    int high = size - 1;
    while (low <= high) {
      int mid = (low + high) >>> 1;

      int cmp = ((ArrayElement) entries[mid]).key.compareTo(orderedItem);
      if (cmp < 0) {
        low = mid + 1;
      } else if (cmp > 0) {
        high = mid - 1;
      } else {
        return mid;
      }
    }
    return -(low + 1);
  }

  public final void ensureMutable() {
    if (!immutable) {
      return;
    }
    Assertions.throwUnsupported();
  }

  /**
   * The first allocation is max(16, minCapacity). Later growth is 1.5x, raised to minCapacity if
   * that is still short, and capped at 2147483639. For example, length 16 with need 17 gives 24.
   */
  public final void ensureCapacity(int minCapacity) {
    if (entries != null && entries.length != 0) {
      if (minCapacity > entries.length) {
        // An unsorted array is merged first, because dropping duplicates may free enough slots to
        // skip the copy.
        if (!sorted) {
          sortAndMerge();
          if (minCapacity <= entries.length) {
            return;
          }
        }
        int newCapacity = entries.length + (entries.length >> 1);
        if (newCapacity - minCapacity < 0) {
          newCapacity = minCapacity;
        }
        if (newCapacity - 2147483639 > 0) {
          newCapacity = 2147483639;
        }
        entries = Arrays.copyOf(entries, newCapacity);
      }
      return;
    }
    entries = new Object[Math.max(16, minCapacity)];
  }

  @Override
  public final void clear() {
    ensureMutable();
    // Drops the array entirely, and the next put reallocates it through ensureCapacity; an already
    // empty map is left as it is.
    if (size != 0) {
      entries = null;
      size = 0;
      sorted = true;
    }
  }

  @Override
  public final boolean containsKey(Object o) {
    OrderedItem item = (OrderedItem) o;
    sortAndMerge();
    int index = binarySearch(item);
    return index >= 0;
  }

  /**
   * Sorts the entries and keeps only the last entry for each key. Does nothing while the map is
   * immutable.
   */
  public final void sortAndMerge() {

    // This check runs without the lock so the common sorted case avoids locking; the volatile flag
    // is checked again under the lock.
    if (immutable || sorted) {
      return;
    }

    synchronized (this) {
      if (!sorted) {

        if (size <= 1) {
          return;
        }

        // Arrays.sort on objects is stable, so entries with equal keys keep their insertion order
        // and the loop keeps the one added last. For example, keys 5, 3, 5 sort to 3, 5a, 5b and
        // merge to 3, 5b with size 2.
        Arrays.sort(entries, 0, size);
        int i = 0;
        for (int j = 0; j < size; j++) {
          ArrayElement reuseEntry = (ArrayElement) entries[j];
          if (i > 0 && ((ArrayElement) entries[i - 1]).key.equals(reuseEntry.key)) {
            entries[i - 1] = reuseEntry;
          } else {
            entries[i] = reuseEntry;
            i++;
          }
        }

        if (i < size) {
          size = i;
          // Clears the freed tail so the dropped entries are not held.
          Arrays.fill(entries, size, entries.length, null);
        }
        sorted = true;
      }
    }
  }

  public final ArrayElement getEntryAt(int index) {
    sortAndMerge();
    // The index is checked against size rather than the array length, because slots past size may
    // be null.
    if (index >= size) {
      throw new ArrayIndexOutOfBoundsException(index);
    }
    return (ArrayElement) entries[index];
  }

  @Override
  public final Set entrySet() {
    sortAndMerge();
    // The entry-set view is created on the first call and reused afterwards.
    if (entrySetCache == null) {
      entrySetCache = new EntrySet(this, (byte) 1);
    }
    return entrySetCache;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof SmallSortedMap)) {
      // Other map types fall back to AbstractMap's entry-by-entry comparison.
      return super.equals(o);
    }

    SmallSortedMap other = (SmallSortedMap) o;
    sortAndMerge();
    int size = this.size;
    other.sortAndMerge();
    if (size != other.size) {
      return false;
    }

    Object[] local = entries;
    Object[] remote = other.entries;
    // A slot-by-slot comparison is enough because both arrays have just been sorted and merged.
    for (int i = 0; i < size; i++) {
      if (!local[i].equals(remote[i])) {
        return false;
      }
    }
    return true;
  }

  public final void putEntry(OrderedItem key, Object value) {
    ensureMutable();
    Objects.requireNonNull(key);
    // Only the last entry is compared. A larger key keeps the order, an equal key updates that
    // entry in place, and a smaller key appends and marks the array unsorted. For example, [1,4]
    // followed by a put of 2 gives [1,4,2], and the next read sorts it.
    boolean sorted = this.sorted;
    int size = this.size;
    if (size > 0) {
      Object[] entries = this.entries;
      int index = size - 1;
      int cmp = key.compareTo(((ArrayElement) entries[index]).key);
      if (cmp < 0) {
        sorted = false;
      } else if (cmp == 0) {
        ArrayElement arrayElement = (ArrayElement) entries[index];
        arrayElement.setValue(value);
        return;
      }
    }
    // ensureCapacity may merge and shrink size, so the slot index is read from the field after
    // that call.
    this.ensureCapacity(this.size + 1);
    this.entries[this.size++] = new ArrayElement(this, key, value);
    this.sorted = sorted;
  }

  @Override
  public final Object get(Object o) {
    OrderedItem key = (OrderedItem) o;
    sortAndMerge();
    int index = binarySearch(key);
    if (index >= 0) {
      return ((ArrayElement) entries[index]).value;
    }
    return null;
  }

  @Override
  public final int hashCode() {
    sortAndMerge();
    int hashCode = 0;
    int size = this.size;
    for (int i = 0; i < size; i++) {
      // Summing makes the result independent of entry order.
      hashCode += entries[i].hashCode();
    }
    return hashCode;
  }

  @Override
  public final boolean isEmpty() {
    // Merging never takes a non-empty map to zero entries, so this check needs no merge.
    return size == 0;
  }

  @Override
  public final Object put(Object key, Object value) {
    putEntry((OrderedItem) key, value);
    return null;
  }

  @Override
  public final void putAll(Map map) {
    ensureMutable();
    boolean isSmallSortedMap = map instanceof SmallSortedMap;
    int originalSize = this.size;
    if (isSmallSortedMap) {
      SmallSortedMap smallSortedMap = (SmallSortedMap) map;
      // Reserves room for the combined count up front; keys already present may leave part of it
      // unused.
      ensureCapacity(smallSortedMap.size + originalSize);
      int startSize = size;
      int endIndex = smallSortedMap.size + startSize;
      // Reads the other map's first size slots as stored, without merging that map first.
      for (int i = startSize; i < endIndex; i++) {
        ArrayElement entry = (ArrayElement) smallSortedMap.entries[i - startSize];
        putEntry(entry.key, entry.value);
      }
      return;
    }
    ensureCapacity(map.size() + originalSize);
    for (Map.Entry mapEntry : ((Set<Map.Entry>) map.entrySet())) {
      putEntry((OrderedItem) mapEntry.getKey(), mapEntry.getValue());
    }
  }

  @Override
  public final Object remove(Object o) {
    ensureMutable();
    OrderedItem orderedItem = (OrderedItem) o;
    sortAndMerge();
    int index = binarySearch(orderedItem);
    if (index < 0) {
      return null;
    }
    Object[] arr = entries;
    Object removed = ((ArrayElement) arr[index]).value;

    // Shifts the later entries down one slot, which keeps the array sorted, and then clears the
    // freed last slot.
    System.arraycopy(arr, index + 1, arr, index, size - index - 1);

    arr[--size] = null;
    return removed;
  }

  @Override
  public final int size() {
    // Merges first so that duplicate keys are counted once.
    sortAndMerge();
    return size;
  }
}
