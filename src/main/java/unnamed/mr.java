/*
 * Immutable value record of a rollout variant, parameter key and value, and template version, with
 * field-wise equality, a matching hash and a "RolloutAssignment{...}" text form.
 */
package unnamed;

public final class mr extends ww0 {
    public final nr rolloutVariant;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    public mr(nr rolloutVariant, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutVariant = rolloutVariant;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ww0) {
            mr other = (mr) obj;
            // Strings and the variant compare by `equals`, the version by `==`; any null field
            // throws NullPointerException here.
            if (this.rolloutVariant.equals(other.rolloutVariant) && this.parameterKey.equals(other.parameterKey) && this.parameterValue.equals(other.parameterValue) && this.templateVersion == other.templateVersion) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.templateVersion;
        // Each step XORs in a field and multiplies by 1000003; the long is folded as its high and
        // low halves XORed, so version 2^32+5 contributes 1^5 = 4.
        return (((((((this.rolloutVariant.hashCode() ^ 1000003) * 1000003) ^ this.parameterKey.hashCode()) * 1000003) ^ this.parameterValue.hashCode()) * 1000003) ^ ((int) (j ^ (j >>> 32))));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RolloutAssignment{rolloutVariant=");
        sb.append(this.rolloutVariant);
        sb.append(", parameterKey=");
        sb.append(this.parameterKey);
        sb.append(", parameterValue=");
        sb.append(this.parameterValue);
        sb.append(", templateVersion=");
        return FormatUtil.format(sb, this.templateVersion, "}");
    }
}
