// Stand-in for the crypto library's XChaCha20-Poly1305 key with its parameters (not served;
// merged name o66): g holds the key material (in b), h the output prefix.
package unnamed;

public final class o66 extends vj6 {
    public final Holder g;
    public final Prefix h;

    public o66(c60 keyBytes, byte[] prefix) {
        this.g = new Holder(keyBytes);
        this.h = new Prefix(prefix);
    }

    public static final class Holder {
        public final Object b;

        public Holder(Object b) {
            this.b = b;
        }
    }

    public static final class Prefix {
        public final byte[] prefix;

        public Prefix(byte[] prefix) {
            this.prefix = prefix;
        }

        public byte[] b() {
            return this.prefix.clone();
        }
    }
}
