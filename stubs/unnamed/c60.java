// Stand-in for the crypto library's secret bytes (not served; merged name c60): key material,
// handed out as a copy.
package unnamed;

public final class c60 {
    public final byte[] bytes;

    public c60(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] b() {
        return this.bytes.clone();
    }
}
