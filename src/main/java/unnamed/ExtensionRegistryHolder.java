/*
 * Lazily resolves one shared registry. The first getInstance call looks up a static
 * getEmptyRegistry method on the class held in c27.a by reflection and caches what it returns. If
 * that fails, it caches the empty instance built at class load instead. The volatile field and the
 * class lock make that lookup run at most once.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistryHolder {
    public static volatile ExtensionRegistryHolder instance;
    public static final ExtensionRegistryHolder emptyInstance;

    static {
        ExtensionRegistryHolder extensionRegistryLite = new ExtensionRegistryHolder();
        Map emptyMap = Collections.EMPTY_MAP;
        emptyInstance = extensionRegistryLite;
    }

    public static ExtensionRegistryHolder getInstance() {
        Class loadedClass = ah7.a;
        ExtensionRegistryHolder extensionRegistryLite = instance;
        if (extensionRegistryLite == null) {
            synchronized (ExtensionRegistryHolder.class) {
                extensionRegistryLite = instance;
                if (extensionRegistryLite == null) {
                    // A null c27.a, any exception from the lookup or invoke, and a null return all
                    // end in the empty instance.
                    Class cls = c27.a;
                    ExtensionRegistryHolder extensionRegistryHolder = null;
                    if (cls != null) {
                        try {
                            extensionRegistryHolder = (ExtensionRegistryHolder) cls.getDeclaredMethod("getEmptyRegistry", null).invoke(null, null);
                        } catch (Exception e) {
                            // falls back to the empty registry below
                        }
                    }
                    if (extensionRegistryHolder == null) {
                        extensionRegistryHolder = emptyInstance;
                    }
                    extensionRegistryLite = extensionRegistryHolder;
                    // Stored inside the lock, so later calls return at the first null check
                    // without locking.
                    instance = extensionRegistryLite;
                }
            }
        }
        return extensionRegistryLite;
    }
}
