// Stand-in for a library internal that the merged build names wu4: makes a crypto engine for an algorithm and provider.
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public interface wu4 {
    Object d(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
