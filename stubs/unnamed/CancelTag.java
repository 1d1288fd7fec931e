// Stand-in for the realtime database's path (not served), under the merged name: a list of child
// keys from the root. A path can be built from slash-separated text, one key, or an array of keys.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CancelTag {
    public static final CancelTag EMPTY = new CancelTag(new Element2[0]);

    public final Element2[] pieces;
    public final int start;
    public final int end;

    public CancelTag(Element2[] pieces) {
        this(pieces, 0, pieces.length);
    }

    public CancelTag(Element2[] pieces, int start, int end) {
        this.pieces = pieces;
        this.start = start;
        this.end = end;
    }

    public CancelTag(Element2 key) {
        this(new Element2[]{key});
    }

    public CancelTag(String path) {
        List<Element2> keys = new ArrayList<>();
        for (String segment : path.split("/", -1)) {
            if (!segment.isEmpty()) {
                keys.add(new Element2(segment));
            }
        }
        this.pieces = keys.toArray(new Element2[0]);
        this.start = 0;
        this.end = this.pieces.length;
    }

    public boolean isEmpty() {
        return this.start >= this.end;
    }

    public int size() {
        return this.end - this.start;
    }

    public Element2 front() {
        return isEmpty() ? null : this.pieces[this.start];
    }

    public Element2 getFront() {
        return front();
    }

    public Element2 back() {
        return isEmpty() ? null : this.pieces[this.end - 1];
    }

    public CancelTag popFront() {
        return isEmpty() ? this : new CancelTag(this.pieces, this.start + 1, this.end);
    }

    public CancelTag parent() {
        return isEmpty() ? null : new CancelTag(this.pieces, this.start, this.end - 1);
    }

    public CancelTag child(Element2 key) {
        Element2[] keys = Arrays.copyOf(keysArray(), size() + 1);
        keys[size()] = key;
        return new CancelTag(keys);
    }

    public CancelTag tagFor(Element2 key) {
        return child(key);
    }

    public CancelTag concat(CancelTag other) {
        Element2[] keys = Arrays.copyOf(keysArray(), size() + other.size());
        System.arraycopy(other.keysArray(), 0, keys, size(), other.size());
        return new CancelTag(keys);
    }

    /**
     * True when other lies at or below this path.
     */
    public boolean contains(CancelTag other) {
        if (size() > other.size()) {
            return false;
        }
        for (int i = 0; i < size(); i++) {
            if (!this.pieces[this.start + i].equals(other.pieces[other.start + i])) {
                return false;
            }
        }
        return true;
    }

    public Element2[] keysArray() {
        return Arrays.copyOfRange(this.pieces, this.start, this.end);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CancelTag && Arrays.equals(keysArray(), ((CancelTag) other).keysArray());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(keysArray());
    }

    @Override
    public String toString() {
        if (isEmpty()) {
            return "/";
        }
        StringBuilder text = new StringBuilder();
        for (int i = this.start; i < this.end; i++) {
            text.append('/').append(this.pieces[i].name);
        }
        return text.toString();
    }


    public CancelTag child(CancelTag other) {
        return concat(other);
    }
}
