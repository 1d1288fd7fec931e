/*
 * Builds a primitive object from a ThemeHelper key and signals failure through
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
    Object createPrimitive(ThemeHelper key) throws GeneralSecurityException;
}
