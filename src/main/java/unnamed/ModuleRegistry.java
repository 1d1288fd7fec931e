package unnamed;

import java.util.HashSet;

/**
 * Keeps a process-wide set of registered module names and a comma-separated string of them that
 * starts with media3.common.
 */
public abstract class ModuleRegistry {

    public static final HashSet modules = new HashSet();
    public static String names = "media3.common";

    public static synchronized void register(String str) {
        synchronized (ModuleRegistry.class) {
            // A duplicate makes add return false, so each name is appended only once.
            if (modules.add(str)) {
                names += ", ".concat(str);
            }
        }
    }
}
