/*
 * Value node that wraps a long together with an event context. It reports kind 3, renders as
 * number: followed by the value, orders by the long, and equals another node only when both the
 * value and the context match.
 */
package unnamed;

public final class LongTypedValue extends LongValueNode {
    public final long value;

    public LongTypedValue(Long l, Event event) {
        super(event);
        // Unboxing a null Long throws NullPointerException here, so callers must pass a value.
        this.value = ((Long) l).longValue();
    }

    @Override
    public final Event withContext(Event event) {
        // Returns a new node instead of changing this one, keeping the value and swapping the
        // context.
        return new LongTypedValue(Long.valueOf(this.value), event);
    }

    @Override
    public final int getKind() {
        return 3;
    }

    @Override
    public final String toDisplayString(int indent) {
        return indentPrefix(indent) + "number:" + StringFormatter2.longToString(this.value);
    }

    @Override
    public final Object getValue() {
        return Long.valueOf(this.value);
    }

    @Override
    public final int compareTo(LongValueNode longValueNode) {
        // The cast assumes the other node is also a LongTypedValue; any other subtype throws
        // ClassCastException.
        LongTypedValue longValueVar = (LongTypedValue) longValueNode;
        long j = this.value;
        long j2 = longValueVar.value;
        if (j < j2) {
            return -1;
        }
        // Explicit comparisons avoid the overflow that subtracting two longs can cause, e.g.
        // Long.MIN_VALUE minus 1.
        return j == j2 ? 0 : 1;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof LongTypedValue)) {
            return false;
        }
        LongTypedValue longValueVar = (LongTypedValue) o;
        return this.value == longValueVar.value && this.context.equals(longValueVar.context);
    }

    @Override
    public final int hashCode() {
        long j = this.value;
        // Folds the 64-bit value into 32 bits as Long.hashCode does: for 2^32 + 1 the halves 1 and
        // 1 XOR to 0.
        return this.context.hashCode() + ((int) (j ^ (j >>> 32)));
    }
}
