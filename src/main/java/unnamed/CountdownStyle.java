/*
 * Immutable value pairing a type string with a Date. The constructor takes a presence bitmask and
 * rejects it unless both fields are flagged, and equality, hash and text form all use both fields.
 */
package unnamed;

import java.util.Date;

@Serializable
public final class CountdownStyle {

	public static final ClientContextSerializers Companion = new ClientContextSerializers();
	public final Date date;
	public final String type;

	public CountdownStyle(int i, String type, Date date) {
		// Bit 0 flags type and bit 1 flags date. A mask of 1 fails here, while 3 or 7 pass, since
		// only the low two bits are tested.
		if (3 != (i & 3)) {
			Kind.missingFields(i, 3, ClientContextSerializer.INSTANCE.getDescriptor());
			throw null;
		}
		this.type = type;
		this.date = date;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof CountdownStyle)) {
			return false;
		}
		CountdownStyle countdownStyle = (CountdownStyle) obj;
		if (!Objects2.areEqual(this.type, countdownStyle.type)) {
			return false;
		}
		if (!Objects2.areEqual(this.date, countdownStyle.date)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return this.date.hashCode() + (this.type.hashCode() * 31);
	}

	@Override
	public final String toString() {
		return "CountdownStyle(type=" + this.type + ", date=" + this.date + ")";
	}

}
