// Stand-in for the crypto library's key serializer (not served; merged name xo1): turns a key
// into its stored serialization.
package unnamed;

import java.security.GeneralSecurityException;

public interface xo1 {
    v92 c(km3 key) throws GeneralSecurityException;
}
