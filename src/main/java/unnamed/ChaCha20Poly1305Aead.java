/*
 * Builds ChaCha20-Poly1305 AEAD engines from a key array, and ThrowHelper.throwSecurity ends
 * construction when HashUtils.isFipsCompatible(1) is false.
 */
package unnamed;

public final class ChaCha20Poly1305Aead extends TextEscaper {
    public final byte variant;

    public ChaCha20Poly1305Aead(final byte[] array, final byte variant) {
        this.variant = variant;
        if (!HashUtils.isFipsCompatible(1)) {
            ThrowHelper.throwSecurity("Can not use ChaCha20Poly1305 in FIPS-mode.");
            return;
        }
        this.createEngine(1, array);
        this.createEngine(0, array);
    }

    @Override
    public final AeadEngine createEngine(final int n, final byte[] array) {
        // Each variant value yields the same engine type, built from the given array.
        switch (this.variant) {
            case 0: {
                return new ChaCha20Poly1305Engine(array);
            }
            default: {
                return new ChaCha20Poly1305Engine(array);
            }
        }
    }
}
