// Stand-in for the crash reporter's custom key store under the merged code's name for it (the
// merged build reuses CallbackStore, a different class): the latest keys and values, marked while
// they still have to be written, the pending write task and where they are written.
package unnamed;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public class KeyValueCache {
    public final AtomicReference pendingTask = new AtomicReference();
    public final AtomicMarkableReference<CacheEntry> entryReference = new AtomicMarkableReference<>(new CacheEntry(), false);
    public final ResultCache cache;
    /** True for the internal keys, false for the app's own. */
    public final boolean internal;

    public KeyValueCache(ResultCache cache, boolean internal) {
        this.cache = cache;
        this.internal = internal;
    }
}
