/*
 * Exposes a window of length bytes starting at offset inside the array held by the base class.
 * byteAt checks the index against the window and reports which bound failed, while unsafeByteAt
 * adds offset with no check.
 */
package unnamed;

import com.google.android.gms.internal.fido.zzcz;

// A view of part of a backing byte array.
public final class ByteArraySlice extends ByteSequenceBase {
    public final int offset;
    public final int length;

    public ByteArraySlice(byte[] bytes, int offset, int length) {
        super(bytes);
        zzcz.g(offset, offset + length, bytes.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final byte byteAt(int index) {
        int len = this.length;
        // OR-ing the two values keeps the sign bit of either, so the result is negative exactly
        // when index < 0 or index >= len; e.g. len 4 with index 4 gives (4 - 5) | 4 = -1, and
        // index 3 gives 0 | 3 = 3.
        if ((len - (index + 1) | index) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException(StringFormatter.withValue(index, "Index < 0: "));
            }
            throw new ArrayIndexOutOfBoundsException(StringFormatter.withValues(index, len, "Index > length: ", ", "));
        }
        return this.bytes[this.offset + index];
    }

    @Override
    public final int offsetValue() {
        return this.offset;
    }

    @Override
    public final byte unsafeByteAt(int index) {
        return this.bytes[this.offset + index];
    }
}
