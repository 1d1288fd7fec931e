/*
 * Service states, each carrying an int number; for UNRECOGNIZED (-1), getNumber calls
 * Assertions2.fail and returns 0 if that call returns.
 */
package unnamed;

public enum ServiceStatus implements ProtoEnum {
	UNKNOWN_STATUS(0),
	ENABLED(1),
	DISABLED(2),
	DESTROYED(3),
	UNRECOGNIZED(-1);

	public final int number;

	ServiceStatus(int i) {
		this.number = i;
	}

	@Override
	public final int getNumber() {
		if (this == UNRECOGNIZED) {
			Assertions2.fail("Can't get the number of an unknown enum value.");
			return 0;
		}
		return this.number;
	}
}
