/*
 * A MemoryAccessor that reads and writes float, double and boolean values at a raw offset in an
 * object through sun.misc.Unsafe. Floating-point values travel as their integer bit patterns
 * through putInt/putLong and getInt/getLong. Booleans go through UnsafeBooleans helpers picked by
 * byte order. In each method both switch arms run the same steps, so the mode byte does not change
 * any result.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    public final byte mode;

    public UnsafeMemoryAccessor(Unsafe unsafe, byte b) {
        // The superclass always receives 6; the caller's byte is kept only in mode.
        super(unsafe, (byte) 6);
        this.mode = b;
    }

    @Override // unnamed.MemoryAccessor
    public final void putDouble(Object obj, long j, double d) {
        switch (this.mode) {
            case 0:
                // doubleToLongBits folds every NaN into one canonical NaN pattern, so the exact
                // NaN bits written are not kept; all other values round-trip exactly through
                // getDouble.
                long doubleToLongBits = Double.doubleToLongBits(d);
                this.unsafe.putLong(obj, j, doubleToLongBits);
                return;
            default:
                long doubleToLongBits2 = Double.doubleToLongBits(d);
                this.unsafe.putLong(obj, j, doubleToLongBits2);
                return;
        }
    }

    @Override // unnamed.MemoryAccessor
    public final void putFloat(Object obj, long j, float f) {
        switch (this.mode) {
            case 0:
                // Same scheme for floats with floatToIntBits: a 32-bit store at offset j, so j
                // must point at a 4-byte slot.
                this.unsafe.putInt(obj, j, Float.floatToIntBits(f));
                return;
            default:
                this.unsafe.putInt(obj, j, Float.floatToIntBits(f));
                return;
        }
    }

    @Override // unnamed.MemoryAccessor
    public final double getDouble(Object obj, long j) {
        switch (this.mode) {
            case 0:
                return Double.longBitsToDouble(this.unsafe.getLong(obj, j));
            default:
                return Double.longBitsToDouble(this.unsafe.getLong(obj, j));
        }
    }

    @Override // unnamed.MemoryAccessor
    public final float getFloat(Object obj, long j) {
        switch (this.mode) {
            case 0:
                return Float.intBitsToFloat(this.unsafe.getInt(obj, j));
            default:
                return Float.intBitsToFloat(this.unsafe.getInt(obj, j));
        }
    }

    @Override // unnamed.MemoryAccessor
    public final void putBoolean(Object obj, long j, boolean z) {
        switch (this.mode) {
            case 0:
                // The same BIG_ENDIAN_ORDER flag picks both the writer here and the reader in
                // getBoolean, so a value written here reads back through the matching helper.
                if (UnsafeBooleans.BIG_ENDIAN_ORDER) {
                    UnsafeBooleans.putBooleanBigEndian(obj, j, z);
                    return;
                } else {
                    UnsafeBooleans.putBooleanLittleEndian(obj, j, z);
                    return;
                }
            default:
                if (UnsafeBooleans.BIG_ENDIAN_ORDER) {
                    UnsafeBooleans.putBooleanBigEndian(obj, j, z);
                    return;
                } else {
                    UnsafeBooleans.putBooleanLittleEndian(obj, j, z);
                    return;
                }
        }
    }

    @Override // unnamed.MemoryAccessor
    public final boolean getBoolean(long j, Object obj) {
        switch (this.mode) {
            case 0:
                if (UnsafeBooleans.BIG_ENDIAN_ORDER) {
                    return UnsafeBooleans.getBooleanBigEndian(j, obj);
                }
                return UnsafeBooleans.getBooleanLittleEndian(j, obj);
            default:
                if (UnsafeBooleans.BIG_ENDIAN_ORDER) {
                    return UnsafeBooleans.getBooleanBigEndian(j, obj);
                }
                return UnsafeBooleans.getBooleanLittleEndian(j, obj);
        }
    }
}
