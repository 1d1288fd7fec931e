// Stand-in for the crypto library's ChaCha20 cipher core (not served; merged name bj2): holds
// the key and the kind of nonce (1: extended, 24 bytes).
package unnamed;

public final class bj2 {
    public final byte[] key;
    public final byte kind;

    public bj2(byte[] key, byte kind) {
        this.key = key.clone();
        this.kind = kind;
    }
}
