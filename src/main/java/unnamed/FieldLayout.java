/*
 * Merges two field-info sources into one de-duplicated list of field positions and replays that
 * list to a FieldVisitor. The constructor walks every position, primary first and then secondary,
 * and records each distinct field once in positions, with count as the number recorded. a() then
 * reads each entry back. Plain fields are looked up by position, while repeated fields are handed
 * to an iterator. fieldAt maps a combined position onto the source it falls in.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaam;
import com.google.android.gms.internal.measurement.zzabd;
import com.google.android.gms.internal.measurement.zzabk;
import com.google.android.gms.internal.measurement.zzacb;

import java.util.Set;

public final class FieldLayout extends zzacb {
    public final zzabk primaryInfo;
    public final zzabk secondaryInfo;
    public final int[] positions;
    public final int count;

    public FieldLayout(zzabk primary, zzabk secondary) {
        this.primaryInfo = primary;
        this.secondaryInfo = secondary;

        int totalSize = primary.a() + secondary.a();

        // A limit of 28 keeps every position, 0 to 27, inside the low five bits of an int. It also
        // keeps the repeat marker 1 << (position + 4) at or below bit 31.
        boolean valid = totalSize <= 28;
        if (!valid) {
            Assertions2.fail("metadata size too large");
            throw null;
        }

        this.positions = new int[totalSize];
        int uniqueCount = 0;
        long seenBits = 0L;

        for (int position = 0; position < totalSize; position++) {

            zzaam field = fieldAt(position);
            long newBits = field.e | seenBits;

            // Only look for an earlier equal field when its bits were already seen
            int index = -1;
            // If field.e adds any bit not seen before, the field is recorded as new without
            // scanning. Only when all its bits were already seen are the recorded entries compared
            // by equals.
            if (newBits == seenBits) {
                for (int i = 0; i < uniqueCount; i++) {
                    zzaam existingField = fieldAt(this.positions[i] & 0x1f);
                    if (field.equals(existingField)) {
                        index = i;
                        break;
                    }
                }
            }

            if (index != -1) {
                // For a repeated field, each later occurrence sets bit position + 4 on the first
                // entry; position 3, for example, sets bit 7. For any other field the later
                // position replaces the earlier one, so the last occurrence wins.
                this.positions[index] = field.c ? this.positions[index] | 1 << (position + 4) : position;
            } else {
                this.positions[uniqueCount++] = position;
            }

            seenBits = newBits;
        }

        this.count = uniqueCount;
    }

    @Override
    public final void a(FieldVisitor visitor, zzabd holder) {
        for (int i = 0; i < this.count; i++) {
            int pos = this.positions[i];
            int baseIndex = pos & 31;
            zzaam field = fieldAt(baseIndex);

            if (!field.c) {
                zzabk source = this.primaryInfo;
                int primarySize = source.a();
                int index = pos;

                // Plain entries hold a bare position, so positions past the primary size switch to
                // the secondary source. With primary size 3, position 4 reads secondary index 1.
                if (index >= primarySize) {
                    index -= primarySize;
                    source = this.secondaryInfo;
                }

                Object value = source.c(index);
                visitor.visitField(field, field.b.cast(value), holder);
            } else {
                PersistentVectorIterator iterator = new PersistentVectorIterator(this, field, pos);
                visitor.visitRepeatedField(field, iterator, holder);
            }
        }
    }

    @Override
    public final int b() {
        return this.count;
    }

    @Override
    public final Set c() {
        return new FieldKeySet(this, (byte) 3);
    }

    /**
     * Positions below primary.a() come from the primary source; the rest come from the secondary
     * source at position minus that size.
     */
    public final zzaam fieldAt(int index) {
        zzabk first = this.primaryInfo;
        int splitPoint = first.a();
        if (index >= splitPoint) {
            int secondIndex = index - splitPoint;
            return this.secondaryInfo.b(secondIndex);
        }
        return first.b(index);
    }
}
