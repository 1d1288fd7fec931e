/*
 * Holds a value that arrives later and is marked as missing by UNSET_MARKER. addListener calls the
 * consumer at once when the value is present; otherwise it queues the consumer at the front of a
 * listener chain under the lock. The volatile read lets the common case skip locking.
 */
package unnamed;

public final class LazyHolder2 implements LogResponse {
    public static final CallbackStub UNSET_FACTORY = new CallbackStub((byte) 1);
    public static final ProviderStub UNSET_MARKER = new ProviderStub((byte) 9);
    public ResultCallback2 listeners;
    public volatile LogResponse value;

    public LazyHolder2(CallbackStub storageFactory, LogResponse contextCache) {
        this.listeners = storageFactory;
        this.value = contextCache;
    }

    public final void addListener(ResultCallback2 consumer) {
        LogResponse obj = this.value;
        ProviderStub unsetValue = UNSET_MARKER;
        if (obj != unsetValue) {
            consumer.onAvailable(obj);
            return;
        }
        LogResponse o;
        synchronized (this) {
            // Re-read under the lock, because the value may have arrived since the first check.
            obj = this.value;
            if (obj == unsetValue) {
                // value not there yet: chain the consumer in front of the pending ones
                ResultCallback2 head = this.listeners;
                this.listeners = new ListenerNode(head, consumer, (byte) 25);
                o = null;
            } else {
                o = obj;
            }
        }
        // The value arrived between the two reads, so the consumer is called, outside the lock.
        if (o != null) {
            consumer.onAvailable(obj);
        }
    }

    @Override
    public final Object get() {
        // Delegates to the stored value, which may still be UNSET_MARKER.
        return value.get();
    }
}
