/*
 * Iterator over a bit-selected subset of positions in a FieldLayout. Positions below the primary
 * count read from primaryInfo, later ones from secondaryInfo, and each element is cast to the
 * type's class.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaam;
import com.google.android.gms.internal.measurement.zzabk;

import java.util.Iterator;

public final class PersistentVectorIterator implements Iterator {
    public int index;
    public final zzaam type;
    public final FieldLayout layout;
    public int remainingBits;

    public PersistentVectorIterator(FieldLayout fieldLayout, zzaam type, int i) {
        this.layout = fieldLayout;
        this.type = type;
        // The low five bits give the first index, and the bits above position index+5 become the
        // step mask. Example: i = 642 gives index 2 and remainingBits 0b101, which yields
        // positions 2, 3 and 5.
        int i2 = i & 31;
        this.index = i2;
        this.remainingBits = i >>> (i2 + 5);
    }

    @Override
    public final boolean hasNext() {
        return this.index >= 0;
    }

    @Override
    public final Object next() {
        int i2 = this.index;
        FieldLayout fieldLayout = this.layout;
        zzabk primary = fieldLayout.primaryInfo;
        int primaryCount = primary.a();
        Object element = i2 >= primaryCount ? fieldLayout.secondaryInfo.c(i2 - primaryCount) : primary.c(i2);
        Object cast = this.type.b.cast(element);
        int i3 = this.remainingBits;
        if (i3 != 0) {
            // Moves past the lowest set bit of the mask; an empty mask sets index to -1, so
            // hasNext returns false.
            int numberOfTrailingZeros = Integer.numberOfTrailingZeros(i3) + 1;
            this.remainingBits >>>= numberOfTrailingZeros;
            this.index += numberOfTrailingZeros;
        } else {
            this.index = -1;
        }
        return cast;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
