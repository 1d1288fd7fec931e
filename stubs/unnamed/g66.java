// Stand-in for the crypto library's ChaCha20-Poly1305 parameters (not served; merged name g66).
package unnamed;

public final class g66 extends vj6 {
}
