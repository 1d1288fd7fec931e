// Stand-in for the crypto library's primitive constructor (not served; merged name mm3): builds
// the primitive (a cipher) for a key.
package unnamed;

public interface mm3 {
    Object f(vj6 key) throws java.security.GeneralSecurityException;
}
