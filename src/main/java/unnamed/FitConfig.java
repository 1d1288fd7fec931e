/*
 * Serializable "Fit" size option with one optional integer default, which may be null. Equality
 * and hashing depend only on that value.
 */
package unnamed;

@Serializable
public final class FitConfig implements SizeOption {

	public final IntWrapper _default;

	public static final SerializerAccessor Companion = new SerializerAccessor();

	// Bit 0 of seenFields tells whether a default value was present.
	public FitConfig(int seenFields, IntWrapper _default) {
		// With seenFields 0 the given _default is ignored and the field stays null, even if a
		// non-null value was passed.
		if ((seenFields & 1) == 0) {
			this._default = null;
			return;
		}
		this._default = _default;
	}

	public FitConfig() {
		this._default = null;
	}

	@Override
	public int hashCode() {
		// A null default hashes to 0, otherwise to the wrapped int's hash.
		return _default == null ? 0 : Integer.hashCode(_default.value);
	}

	@Override
	public boolean equals(Object another) {
		if (this == another) return true;
		else if (!(another instanceof FitConfig)) return false;
		else {
			var other = (FitConfig) another;
			return Objects2.areEqual(this._default, other._default);
		}
	}

	@Override
	public String toString() {
		return "Fit(default=" + this._default + ")";
	}

}
