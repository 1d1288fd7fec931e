/*
 * Holds a single BaseConfig for serialization. Equality and toString are based on it, and the hash
 * is the base's hash.
 */
package unnamed;

@Serializable2
public final class ComponentsConfig {

    public static final ComponentsConfigCompanion Companion = new ComponentsConfigCompanion();
    public final BaseConfig base;

    public ComponentsConfig(int seen, BaseConfig base) {
        // Bit 0 of seen marks that base was present. When the bit is clear, missingFields is
        // called, and throw null ends the branch with a NullPointerException if that call returns.
        if (1 != (seen & 1)) {
            FieldChecks.missingFields(seen, 1, ComponentsConfigSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.base = base;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ComponentsConfig)) {
            return false;
        }
        return NullSafe.areEqual(this.base, ((ComponentsConfig) object).base);
    }

    @Override
    public int hashCode() {
        return this.base.hashCode();
    }

    @Override
    public String toString() {
        return "ComponentsConfig(base=" + this.base + ')';
    }
}
