/*
 * Single iterator class over five kinds of backing source, selected by a type code: 0 a
 * SmallSortedMap, 1 a zzae list, 2 a ListSource, 3 a ValueSource, and any other code a ByteSource.
 * Each constructor sets the code, except the AbstractMap constructor, which takes it from its
 * caller. For every type except 1, position starts at -1 and marks the last index returned. Before
 * reading the size, hasNext and next call sortAndMerge or checkMutable on the source, and next
 * returns the array slot after position.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzae;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Objects;

public final class ObjectIterator implements Iterator {
    public final byte type;
    public final Object source;
    /**
     * Index of the last element returned, or -1 before the first. For type 1 it is instead the
     * index of the next element to return, starting at 0.
     */
    public int position;

    public ObjectIterator(ListSource listSource) {
        this.type = 2;
        Objects.requireNonNull(listSource);
        this.source = listSource;
        this.position = -1;
    }

    public ObjectIterator(zzae list) {
        this.type = 1;
        this.source = list;
        this.position = 0;
    }

    public ObjectIterator(AbstractMap map, byte type) {
        this.type = type;
        this.source = map;
        this.position = -1;
    }

    public ObjectIterator(ValueSource valueSource) {
        this.type = 3;
        Objects.requireNonNull(valueSource);
        this.source = valueSource;
        this.position = -1;
    }

    @Override
    public final boolean hasNext() {
        switch (this.type) {
            case 0:
                SmallSortedMap smallSortedMap = (SmallSortedMap) this.source;
                // Static reads make sure the source class is initialized.
                int mapFlag = SmallSortedMap.FLAG_NONE;
                smallSortedMap.sortAndMerge();
                // Elements occupy indices 0 to size - 1, so with size 3 this is true at position 1
                // (2 < 3) and false at position 2.
                return this.position + 1 < smallSortedMap.size;
            case 1:
                // Type 1 compares position itself against list.o() with no +1, because position
                // already names the next index.
                return this.position < ((zzae) this.source).o();
            case 2:
                ListSource listSource = (ListSource) this.source;
                listSource.checkMutable();
                return this.position + 1 < listSource.size;
            case 3:
                ValueSource valueSource = (ValueSource) this.source;
                int valueCount = ValueSource.MODIFICATION_COUNT;
                valueSource.checkMutable();
                return this.position + 1 < valueSource.size;
            default:
                ByteSource byteSource = (ByteSource) this.source;
                int byteCount = ByteSource.MODIFICATION_COUNT;
                byteSource.checkMutable();
                return this.position + 1 < byteSource.size;
        }
    }

    @Override
    public final Object next() {
        switch (this.type) {
            case 0: {
                SmallSortedMap smallSortedMap = (SmallSortedMap) this.source;
                int mapFlag = SmallSortedMap.FLAG_NONE;
                smallSortedMap.sortAndMerge();
                // Position advances only after hasNext confirms another element, so a call that
                // fails leaves the iterator where it was.
                if (hasNext()) {
                    Object[] entries = smallSortedMap.entries;
                    int next = this.position + 1;
                    this.position = next;
                    return (ArrayElement) entries[next];
                }
                IterationErrors.throwNoSuchElement();
                return null;
            }
            case 1: {
                zzae list = (zzae) this.source;
                // Index is the element handed out now, and position moves to index + 1 only when
                // index is below list.o(). For example, position 0 returns list.r(0) and leaves
                // position at 1.
                int index = this.position;
                int nextIndex = index + 1;
                if (index < list.o()) {
                    this.position = nextIndex;
                    return list.r(index);
                }
                // The StringBuilder capacity is the digit count of index plus 21, the length of
                // the "Out of bounds index: " prefix.
                IterationErrors.throwNoSuchElementWithMessage(HashUtils.buildMessage(new StringBuilder(String.valueOf(index).length() + 21), "Out of bounds index: ", index));
                return null;
            }
            case 2: {
                ListSource listSource = (ListSource) this.source;
                listSource.checkMutable();
                if (hasNext()) {
                    Object[] values = listSource.values;
                    int next = this.position + 1;
                    this.position = next;
                    return (MapEntry) values[next];
                }
                IterationErrors.throwNoSuchElement();
                return null;
            }
            case 3: {
                ValueSource valueSource = (ValueSource) this.source;
                int valueCount = ValueSource.MODIFICATION_COUNT;
                valueSource.checkMutable();
                if (hasNext()) {
                    Object[] values = valueSource.values;
                    int next = this.position + 1;
                    this.position = next;
                    return (ValueElement) values[next];
                }
                IterationErrors.throwNoSuchElement();
                return null;
            }
            default: {
                ByteSource byteSource = (ByteSource) this.source;
                int byteCount = ByteSource.MODIFICATION_COUNT;
                byteSource.checkMutable();
                if (hasNext()) {
                    Object[] values = byteSource.values;
                    int next = this.position + 1;
                    this.position = next;
                    // Unlike the other branches, the ByteSource element is passed to
                    // LayoutUtils.checkNotNull before it is returned.
                    LayoutUtils.checkNotNull(values[next]);
                    return values[next];
                } else {
                    IterationErrors.throwNoSuchElement();
                }
                return null;
            }
        }
    }
}
