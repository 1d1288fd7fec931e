// Stand-in for Tink's JCA engine factory as the merged build names it (EngineFactory): an engine of an algorithm from a provider.
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public interface EngineFactory {
    Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
