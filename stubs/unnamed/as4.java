// Stand-in for the crypto library's parameters parser (not served; merged name as4): turns a
// stored parameters serialization into key parameters.
package unnamed;

import java.security.GeneralSecurityException;

public interface as4 {
    vj6 b(ri serialization) throws GeneralSecurityException;
}
