/*
 * Wraps a byte array as a ByteSequence. Reads, length, sub-ranges, copies and output all work
 * straight on that array. The equality check i takes one of three paths. Another ByteArrayData is
 * compared with Arrays.equals. A SliceData is checked against this array's length and then passed
 * to zzfp.r with its backing array and offset. Any other zzfp gets the call back with this as the
 * argument, so that type decides.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzfp;
import com.google.android.gms.internal.play_billing.zzgv;

import java.util.Arrays;

public final class ByteArrayData extends ByteSequence {
    /**
     * The constructor stores the caller's array reference as given, so later writes to that array
     * change what this sequence returns.
     */
    public final byte[] bytes;

    public ByteArrayData(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final byte b(int i) {
        // No range check of its own; an index outside the array throws
        // ArrayIndexOutOfBoundsException.
        return this.bytes[i];
    }

    @Override
    public final int c(int h, int length) {
        return zzgv.a(h, this.bytes, 0, length);
    }

    @Override
    public final int d() {
        return this.bytes.length;
    }

    @Override
    public final ByteSequence e(int startIndex, int endIndex) {
        int n = zzfp.n(startIndex, endIndex, this.bytes.length);
        // An empty range returns the shared zzfp.b instance; otherwise a slice shares this array
        // from startIndex.
        return n == 0 ? zzfp.b : new SliceData(this.bytes, startIndex, n);
    }

    @Override
    public final void f(int length, byte[] target) {
        // Copies the first length bytes into target from index 0; target must hold at least length
        // bytes or arraycopy throws.
        System.arraycopy(this.bytes, 0, target, 0, length);
    }

    @Override
    public final void g(ByteOutput output) {
        byte[] bytes = this.bytes;
        // Writes the whole array in one call, from offset 0 through its full length.
        output.write(bytes, 0, bytes.length);
    }

    @Override
    public final boolean i(zzfp other) {
        boolean isByteArray = other instanceof ByteArrayData;
        if (!isByteArray) {
            boolean isSlice = other instanceof SliceData;
            // Neither concrete type matched, so the comparison is handed to the other object with
            // the roles swapped.
            if (!isSlice) return other.i(this);

            SliceData slice = (SliceData) other;

            int size = slice.size;
            int length = size;
            int size2 = this.bytes.length;
            // When this array is longer than the slice, for example 10 bytes against a 6-byte
            // slice, no comparison runs and an index-out-of-bounds error is raised with 10.
            if (size2 <= length) {
                if (size2 > size) {
                    Assertions2.throwAssertion(MessageText.join(size2, size, "Ran off end of other: 0, ", ", "));
                    return false;
                } else {
                    if (isByteArray) {
                        final byte[] bytes = ((ByteArrayData) other).bytes;

                        return zzfp.r(this.bytes, 0, bytes, 0, size2);
                    } else if (isSlice) {
                        // Starts at 0 in this array and at the slice's own offset in its backing
                        // array, over this array's full length.
                        return zzfp.r(this.bytes, 0, slice.bytes, slice.offset, size2);
                    } else {
                        final zzfp equal = other.e(0, size2);

                        return equal.equals(this.e(0, size2));
                    }
                }
            } else {
                Preconditions.throwIndexOutOfBounds(size2);
                return false;
            }

        } else {
            // Arrays.equals requires equal lengths and equal bytes at every index.
            return Arrays.equals(this.bytes, ((ByteArrayData) other).bytes);
        }
    }
}
