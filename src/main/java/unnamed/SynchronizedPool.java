/*
 * Runs ObjectPool's acquire and release under one dedicated lock object, so threads sharing the
 * pool enter the inherited logic one at a time.
 */
package unnamed;

public final class SynchronizedPool extends ObjectPool {

    public final Object lock;

    public SynchronizedPool(int i) {
        super(i);
        this.lock = new Object();
    }

    @Override
    public final Object acquire() {
        Object acquire;
        Object obj = this.lock;
        synchronized (obj) {
            acquire = super.acquire();
        }
        return acquire;
    }

    @Override
    public final boolean release(Object obj) {
        boolean release;
        synchronized (this.lock) {
            release = super.release(obj);
        }
        return release;
    }
}
