/*
 * Holds a feature's title, optional content and optional icon id, built from a bitmask of present
 * fields. Equality and hashing cover all three fields, with null allowed only for content and
 * iconId.
 */
package unnamed;

@Serializable2
public final class Feature {

	public static final SerializerProvider6 Companion = new SerializerProvider6();

	public final String title;

	public final String content;

	public final String iconId;

	/**
	 * Bit 1 of the mask marks title as present and is required. Bit 2 marks content and bit 4
	 * marks iconId. For example, mask 5 sets title and iconId and leaves content null. A mask
	 * without bit 1 goes to throwMissingFields with the descriptor.
	 */
	public Feature(int i2, String str, String str2, String str3) {
		if (1 != (i2 & 1)) {
			Kind.throwMissingFields(i2, 1, FixtureSerializer.INSTANCE.getDescriptor());
			throw null;
		}
		this.title = str;
		if ((i2 & 2) == 0) {
			this.content = null;
		} else {
			this.content = str2;
		}
		if ((i2 & 4) == 0) {
			this.iconId = null;
		} else {
			this.iconId = str3;
		}
	}

	@Override
	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof Feature)) {
			return false;
		}
		Feature feature = (Feature) object;
		if (!Objects2.areEqual(this.title, feature.title)) {
			return false;
		}
		if (!Objects2.areEqual(this.content, feature.content)) {
			return false;
		}
		if (!Objects2.areEqual(this.iconId, feature.iconId)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Title is hashed without a null check because the constructor requires it. Content and
		// iconId add 0 when null, in the usual 31-multiplier chain.
		int iHashCode = this.title.hashCode() * 31;
		String str = this.content;
		int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
		String str2 = this.iconId;
		return iHashCode2 + (str2 != null ? str2.hashCode() : 0);
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("Feature(title=");
		sb.append(this.title);
		sb.append(", content=");
		sb.append(this.content);
		sb.append(", iconID=");
		return StringUtils.appendWithSuffix(sb, this.iconId, ')');
	}
}
