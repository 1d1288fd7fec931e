package unnamed;

import java.util.Iterator;

// Stand-in for the standard library's sequence view of an iterable under the merged name; the
// kind byte says what the source is (1: an Iterable such as an IndexRange).
public final class IterableSequence implements Iterable {
    public final Object source;
    public final byte kind;

    public IterableSequence(Object source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        switch (this.kind) {
            case 1:
                return ((Iterable) this.source).iterator();
            default:
                throw new IllegalStateException("Unknown sequence kind " + this.kind);
        }
    }
}
