/*
 * Wraps a primitive boolean together with an Event as a LongValueNode. A copy keeps the boolean
 * and takes a new event. Ordering uses only the boolean, while equality and hashing use both the
 * boolean and the event.
 */
package unnamed;

public final class BooleanValue extends LongValueNode {
    public final boolean value;

    public BooleanValue(Boolean bool, Event event) {
        super(event);
        this.value = bool.booleanValue();
    }

    @Override
    public final Event copyWith(Event event) {
        return new BooleanValue(Boolean.valueOf(this.value), event);
    }

    @Override
    public final String describe(int i) {
        return new StringBuilder(describePrefix(i)).append("boolean:").append(this.value).toString();
    }

    @Override
    public final int compareTo(LongValueNode secondaryPathNode) {
        // The argument is cast without a check, so comparing with any other node type throws
        // ClassCastException. False orders before true: false compared with true gives -1.
        boolean z = ((BooleanValue) secondaryPathNode).value;
        boolean z2 = this.value;
        if (z2 == z) {
            return 0;
        }
        return z2 ? 1 : -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BooleanValue)) {
            return false;
        }
        BooleanValue booleanValue = (BooleanValue) obj;
        return this.value == booleanValue.value && this.event.equals(booleanValue.event);
    }

    @Override
    public final Object getValue() {
        return Boolean.valueOf(this.value);
    }

    @Override
    public final int hashCode() {
        // Equal nodes share their event and their value, so they hash the same. True adds 1 to the
        // event's hash and false adds nothing.
        return this.event.hashCode() + (this.value ? 1 : 0);
    }
}
