// Stand-in for the crypto library's key parser (not served; merged name j55): turns a stored key
// serialization into a key.
package unnamed;

import java.security.GeneralSecurityException;

public interface j55 {
    km3 a(v92 serialization) throws GeneralSecurityException;
}
