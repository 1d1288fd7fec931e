/*
 * Walks the map from the last segment to the first, each table from its highest bucket down, and
 * each bucket's chain, keeping one entry prepared ahead. advance fills nextValue with the next
 * keyed entry or leaves it null, so hasNext only tests it. next turns the prepared entry into a
 * key, value or entry by type, and remove deletes the last returned key through the map.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceArray;

/** Walks a map's segments and returns entries, keys or values depending on {@code type}. */
public final class MapIterator2 implements Iterator {
  public final byte type;

  public final ObjectMap map;

  public int segmentIndex;
  public int bucketIndex;

  public Segment segment;
  public AtomicReferenceArray table;

  public HashEntry nextEntry;
  public WriteThroughEntry nextValue;

  public WriteThroughEntry lastReturned;

  public MapIterator2(ObjectMap map, byte type) {
    this.type = type;
    this.map = map;
    this.segmentIndex = map.segments.length - 1;
    // The value -1 keeps advanceBucket idle until advance loads a table from a segment.
    this.bucketIndex = -1;
    advance();
  }

  public final void advance() {
    // Cleared first so that running past the last segment leaves hasNext false.
    nextValue = null;

    if (advanceInChain()) {
      return;
    }

    if (advanceBucket()) {
      return;
    }

    while (segmentIndex >= 0) {
      segment = map.segments[segmentIndex--];
      // Segments with a count of zero are skipped without reading their table.
      if (segment.count != 0) {
        table = segment.table;
        bucketIndex = table.length() - 1;
        if (advanceBucket()) {
          return;
        }
      }
    }
  }

  public final boolean tryAdvanceEntry(HashEntry nextEntry) {
    ObjectMap map = this.map;
    try {
      Object key = nextEntry.getKey();
      // Every keyed entry gets the shared SingletonMarker.VALUE as its value.
      SingletonMarker value = nextEntry.getKey() == null ? null : SingletonMarker.VALUE;
      if (value != null) {
        nextValue = new WriteThroughEntry(map, key, value);
        return true;
      } else {
        // An entry without a key has no value; skip it.
        return false;
      }
    } finally {
      segment.unlock();
    }
  }

  @Override
  public final boolean hasNext() {
    return nextValue != null;
  }

  public final WriteThroughEntry nextEntryValue() {
    if (nextValue == null) {
      Dispatcher2.throwNoSuchElement();
      return null;
    }
    // Saved before advance, because advance overwrites nextValue with the following entry.
    lastReturned = nextValue;
    advance();
    return lastReturned;
  }

  public final Object nextObject(){
    return nextEntryValue();
  }

  public final boolean advanceInChain() {
    if (nextEntry != null) {
      for (nextEntry = nextEntry.getNext();
          nextEntry != null;
          nextEntry = nextEntry.getNext()) {
        if (tryAdvanceEntry(nextEntry)) {
          return true;
        }
      }
    }
    return false;
  }

  public final boolean advanceBucket() {
    while (bucketIndex >= 0) {
      nextEntry = (HashEntry) table.get(bucketIndex--);
      if ((nextEntry != null) && (tryAdvanceEntry(nextEntry) || advanceInChain())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final Object next() {
		// Type 1 yields keys, type 2 yields values, and 0 or any other value yields the entry
		// itself.
		switch (type) {
			case 1:
				return nextEntryValue().key;
			case 2:
				return nextEntryValue().value;
			case 0:
			default:
				return nextObject();
		}
  }

  @Override
  public final void remove() {
    // remove is allowed once per next; it clears lastReturned, so a second call fails this check.
    StateChecks.checkState("no calls to next() since the last call to remove()", lastReturned != null);
    Object key = lastReturned.key;
    map.remove(key);
    lastReturned = null;
  }
}
