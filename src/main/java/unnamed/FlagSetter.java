/*
 * Runnable that sets a shared AtomicBoolean to true when it runs, so any holder of the same flag
 * sees the change.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagSetter implements Runnable {
    public final byte kind;
    public final AtomicBoolean flag;

    public FlagSetter(AtomicBoolean atomicBoolean, byte kind) {
        this.kind = kind;
        this.flag = atomicBoolean;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        AtomicBoolean atomicBoolean = this.flag;
        // Both branches set the flag to true, so every kind value gives the same result.
        switch (kind) {
            case 0:
                atomicBoolean.set(true);
                break;
            default:
                atomicBoolean.set(true);
                break;
        }
    }
}
