/*
 * Pairs a lock object with a lastTime that starts at Long.MIN_VALUE and a boolean flag.
 */
package unnamed;

public final class LockState
{
    public final Object lock;
    public long lastTime;
    public boolean flag;

    public LockState() {
        this.lock = new Object();
        this.lastTime = Long.MIN_VALUE;
    }
}
