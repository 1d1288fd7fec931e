/*
 * Holds a string key and value pair, with value equality and hashing over both fields and a
 * readable text form.
 */
package unnamed;

public final class CustomAttribute extends AbstractCustomAttribute {

	public final String key;
	public final String value;

	public CustomAttribute(String string, String string2) {
		this.key = string;
		this.value = string2;
	}

	@Override
	public final boolean equals(Object object) {
		if (object != this) {
			if (object instanceof AbstractCustomAttribute) {
				CustomAttribute other = (CustomAttribute) (AbstractCustomAttribute) object;
				if (this.key.equals(other.key) && this.value.equals(other.value)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Equal key and value strings always give equal hashes, so equal attributes agree in
		// hash-based collections.
		return (this.key.hashCode() ^ 0xF4243) * 1000003 ^ this.value.hashCode();
	}

	@Override
	public final String toString() {
		return HashUtils.appendAndBuild(new StringBuilder("CustomAttribute{key=").append(this.key).append(", value="), this.value, "}");
	}
}
