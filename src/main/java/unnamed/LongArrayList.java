/*
 * Accumulates longs in a growable buffer: position counts the filled slots, build copies exactly
 * those, and ensureCapacity grows the buffer only when it is too small.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayList extends ArrayBuilder {
  public long[] buffer;
  public int position;

  @Override
  public final int size() {
    return this.position;
  }

  @Override
  public final Object build() {
    return Arrays.copyOf(this.buffer, this.position);
  }

  @Override
  public final void ensureCapacity(int capacity) {
    if (capacity > this.buffer.length) {
      int grown = this.buffer.length << 1;
      // Growth at least doubles the buffer: a length of 4 asked for 5 becomes 8, while a request
      // for 20 becomes 20.
      capacity = Math.max(grown, capacity);
      this.buffer = Arrays.copyOf(this.buffer, capacity);
    }

  }
}
