/*
 * Serializable wrapper around one int whose equality, hash code and text form all come from that
 * int.
 */
package unnamed;

@Serializable2
public final class FixedValue implements SerializableWrapper {
  public static final FixedValueCompanion Companion = new FixedValueCompanion();
  public final int value;

  // Deserialization constructor: the bits of seen mark which fields were present.
  public FixedValue(int seen, IntWrapper wrapper) {
    super();
    // Bit 1 of seen marks value as present; without it the missing-field helper is called, and
    // throw null stops construction if that helper ever returns.
    if (1 != (seen & 1)) {
      SerializationErrors.throwMissingFieldException(seen, 1, FixedValueSerializer.INSTANCE.getDescriptor());
      throw null;
    }
    this.value = wrapper.value;
  }

  public boolean equals(Object other) {
    if(this == other) {
      return true;
    } else if(!(other instanceof FixedValue)) {
      return false;
    } else {
      return this.value == ((FixedValue)other).value;
    }
  }

  public int hashCode() {
    // Equal values give equal hashes, which keeps hashCode consistent with equals.
    return this.value;
  }

  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("Fixed(value=");
    sb.append(IntWrapper.asString(this.value));
    sb.append(')');
    return sb.toString();
  }
}
