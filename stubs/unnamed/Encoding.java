// Stand-in for the protobuf runtime's internal constants (merged name Encoding).
package unnamed;

public final class Encoding {
    public static final byte[] DEFAULT_BYTES = new byte[0];

    private Encoding() {
    }
}
