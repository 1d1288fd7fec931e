/*
 * Key parameters for XChaCha20-Poly1305 told apart only by their variant: equality compares
 * variant by reference, hashing mixes the class with variant, and every variant except NO_PREFIX
 * requires an id.
 */
package unnamed;

import java.util.Objects;

public final class XChaCha20Poly1305Parameters extends KeyParameters
{
    public final Logger2 variant;

    public XChaCha20Poly1305Parameters(final Logger2 variant) {
        this.variant = variant;
    }

    @Override
    public final boolean hasIdRequirement() {
        return this.variant != Logger2.NO_PREFIX;
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof XChaCha20Poly1305Parameters && ((XChaCha20Poly1305Parameters)o).variant == this.variant;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(XChaCha20Poly1305Parameters.class, this.variant);
    }

    @Override
    public final String toString() {
        // String.valueOf makes a null variant print as "null" instead of throwing.
        return StringFormatter.concat("XChaCha20Poly1305 Parameters (variant: ", String.valueOf(this.variant), ")");
    }
}
