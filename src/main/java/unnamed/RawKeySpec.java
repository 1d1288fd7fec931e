/*
 * Wraps key bytes in an EncodedKeySpec with a variant byte; getFormat returns "raw" for every
 * variant.
 */
package unnamed;

import java.security.spec.EncodedKeySpec;

public final class RawKeySpec extends EncodedKeySpec {
    @Override
    public final String getFormat() {
        switch (variant) {
            case 0:
                return "raw";
            default:
                return "raw";
        }
    }

    public final byte variant;

    public RawKeySpec(byte[] encodedKey, byte algo) {
        super(encodedKey);
        variant = algo;
    }
}
