/*
 * Pairs a layout-result configuration with a mutable, initially empty hash map of entries.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ProviderRegistry {
    public final HashMap entries = new HashMap();
    public final LayoutResult config;

    public ProviderRegistry(final Context c, final LayoutResult cfg) {
        this.config = cfg;
    }
}
