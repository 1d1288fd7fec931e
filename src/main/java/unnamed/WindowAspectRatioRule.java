/*
 * A serializable rule that pairs a ComparisonOperator with a double, with value equality over both
 * fields. Its constructor takes a presence bitmask and refuses to build unless both fields were
 * supplied.
 */
package unnamed;

@Serializable2
public final class WindowAspectRatioRule {
    public final ComparisonOperator operator;
    public final double value;
    public static final WindowAspectRatioRuleCompanion Companion = new WindowAspectRatioRuleCompanion();
    /**
     * Slot 0 holds a Lazy built from OverrideSerializerFactory; slot 1 is null.
     */
    public static final Lazy[] childSerializers;

    static {
        Lazy[] lazyArr = new Lazy[2];
        lazyArr[0] = TextViewUtils.lazy(LazyMode.PUBLICATION, new OverrideSerializerFactory((byte) 18));
        lazyArr[1] = null;
        childSerializers = lazyArr;
    }

    public WindowAspectRatioRule(int i, ComparisonOperator comparisonOperator, double d) {
        // Both fields are required.
        if (3 != (i & 3)) {
            PluginExceptions.throwMissingFields(i, 3, WindowAspectRatioRuleSerializer.INSTANCE.getDescriptor());
            // Reached only if throwMissingFields returns; throwing null then raises
            // NullPointerException, so construction never completes with fields missing.
            throw null;
        }
        this.operator = comparisonOperator;
        this.value = d;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        WindowAspectRatioRule windowAspectRatioRule = obj instanceof WindowAspectRatioRule ? (WindowAspectRatioRule) obj : null;
        // Double.compare makes NaN equal to NaN and tells 0.0 apart from -0.0, unlike ==.
        return windowAspectRatioRule != null && this.operator == windowAspectRatioRule.operator && Double.compare(this.value, windowAspectRatioRule.value) == 0;
    }

    public final int hashCode() {
        // Combines the two hashes as operator hash times 31 plus the value's hash, matching the
        // fields equals compares.
        return Double.hashCode(this.value) + (this.operator.hashCode() * 31);
    }

    public final String toString() {
        return "WindowAspectRatioRule(operator=" + this.operator + ", value=" + this.value + ")";
    }
}
