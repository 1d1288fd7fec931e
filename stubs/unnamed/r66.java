// Stand-in for the crypto library's XChaCha20-Poly1305 key (not served; merged name r66).
package unnamed;

public final class r66 extends km3 {
    public final c60 a;

    public r66(c60 keyBytes) {
        this.a = keyBytes;
    }
}
