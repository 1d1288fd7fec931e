// Stand-in for the crypto library's ChaCha20-Poly1305 key (not served; merged name j66).
package unnamed;

public final class j66 extends km3 {
    public final c60 a;

    public j66(c60 keyBytes) {
        this.a = keyBytes;
    }
}
