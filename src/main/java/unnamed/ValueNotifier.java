/*
 * Holds one shared value under a lock and notifies registered listeners when it changes.
 * Subclasses supply load, onStart and onStop. Notification runs on the configured executor with a
 * copy of the listener set, taken in insertion order.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;

public abstract class ValueNotifier {
    public final ExecutorConfig config;
    public final Context appContext;
    public final Object lock;
    public final LinkedHashSet listeners;
    public Object value;

    public abstract Object load();

    public abstract void onStart();

    public abstract void onStop();

    public ValueNotifier(Context context, ExecutorConfig executorConfig) {
        this.config = executorConfig;
        // Keeps the application context rather than the caller's.
        this.appContext = context.getApplicationContext();
        this.lock = new Object();
        this.listeners = new LinkedHashSet<>();
    }

    // stores a changed value and hands a snapshot of the listeners to the executor
    public final void updateValue(Object obj) {
        synchronized (this.lock) {
            Object value = this.value;
            // A null current value always counts as changed, so setting null twice notifies twice;
            // an equal value is ignored.
            if (value == null || !value.equals(obj)) {
                this.value = obj;
                List list = CollectionUtils.toList(this.listeners);
                ((TaskExecutor) this.config.executor).execute(new CleanupTask(list, this, (byte) 23));
            }
        }
    }
}
