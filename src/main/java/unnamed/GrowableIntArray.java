/*
 * Int array builder whose buffer grows by doubling while data counts the filled slots; copyData
 * returns exactly those slots.
 */
package unnamed;

import java.util.Arrays;

public final class GrowableIntArray extends ArrayBuilder {
    public int data;
    public int[] values;

    @Override
    public final int getSize() {
        return data;
    }

    @Override
    public final void ensureCapacity(final int minCapacity) {
        if (values.length >= minCapacity) {
            return;
        } else {
            // With length 4, needing 5 gives 8 and needing 10 gives 10.
            final int newSize = values.length << 1;
            values = Arrays.copyOf(values, (minCapacity < newSize) ? newSize : minCapacity);
        }
    }

    @Override
    public final Object copyData() {
        return Arrays.copyOf(values, data);
    }
}
