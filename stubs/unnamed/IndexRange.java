package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Stand-in for the standard library's int progression under the merged name (its fields are not
// reachable as fields there): first to last inclusive, moving by step.
public final class IndexRange implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IndexRange(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public boolean isEmpty() {
        return this.step > 0 ? this.first > this.last : this.first < this.last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new Iterator<Integer>() {
            int next = IndexRange.this.first;
            boolean hasNext = !IndexRange.this.isEmpty();

            @Override
            public boolean hasNext() {
                return this.hasNext;
            }

            @Override
            public Integer next() {
                if (!this.hasNext) {
                    throw new NoSuchElementException();
                }
                int value = this.next;
                if (value == IndexRange.this.last) {
                    this.hasNext = false;
                } else {
                    this.next += IndexRange.this.step;
                }
                return value;
            }
        };
    }

    @Override
    public String toString() {
        return this.step > 0 ? this.first + ".." + this.last + " step " + this.step
                : this.first + " downTo " + this.last + " step " + (-this.step);
    }
}
