// Stand-in for the crypto library's parameters serializer (not served; merged name ex3): turns
// key parameters into their stored serialization.
package unnamed;

import java.security.GeneralSecurityException;

public interface ex3 {
    ri d(vj6 parameters) throws GeneralSecurityException;
}
