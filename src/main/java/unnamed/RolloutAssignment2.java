/*
 * Value object for one rollout assignment: four strings and a long template version. equals,
 * hashCode and toString read every field, so assignments with the same five values are
 * interchangeable as map keys or set members.
 */
package unnamed;

public final class RolloutAssignment2 extends RolloutAssignmentBase {
    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    public RolloutAssignment2(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any RolloutAssignmentBase passes the type check and is then read as a
        // RolloutAssignment2; fields are compared in declaration order, and the first mismatch
        // returns false.
        if (o instanceof RolloutAssignmentBase) {
            RolloutAssignment2 other = (RolloutAssignment2) (RolloutAssignmentBase) o;

            String otherRolloutId = other.rolloutId;
            if (this.rolloutId.equals(otherRolloutId)) {
                boolean varId = this.variantId.equals(other.variantId);
                if (varId && this.parameterKey.equals(other.parameterKey)) {
                    boolean paramValue = this.parameterValue.equals(other.parameterValue);
                    if (paramValue) {
                        long templateVersion1 = this.templateVersion;
                        long otherTemplateVersion = other.templateVersion;
                        if (templateVersion1 == otherTemplateVersion) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is XORed into a running value that is multiplied by 1000003 between
        // fields; all four strings must be non-null here and in equals.
        int hash = (((((rolloutId.hashCode() ^ 1000003) * 1000003) ^ variantId.hashCode()) * 1000003) ^ parameterKey.hashCode()) * 1000003 ^ this.parameterValue.hashCode();
        long templateVersion1 = templateVersion;
        // Folds the long into an int by XOR of its high and low halves: 5 gives 5, and 1L<<32
        // gives 1.
        int shiftedTemplateVersion = (int) ((templateVersion1 >>> 32) ^ templateVersion1);
        hash = (hash * 1000003) ^ shiftedTemplateVersion;
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RolloutAssignment{rolloutId=");
        sb.append(rolloutId);
        sb.append(", variantId=");
        sb.append(variantId);
        sb.append(", parameterKey=");
        sb.append(parameterKey);
        sb.append(", parameterValue=");
        sb.append(parameterValue);
        sb.append(", templateVersion=");
        // FormatUtil.appendAndBuild appends the version and the closing brace and returns the
        // finished text.
        return FormatUtil.appendAndBuild(sb, templateVersion, "}");
    }
}
