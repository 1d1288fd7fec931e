// Stand-in for WorkManager's cancellation steps as the merged build names them (CancelFlag): kind 0 sets the shared cancelled flag.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;


public final class CancelFlag implements Runnable {
    public final AtomicBoolean cancelled;
    public final byte kind;

    public CancelFlag(AtomicBoolean cancelled, byte kind) {
        this.cancelled = cancelled;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            default:
                this.cancelled.set(true);
                return;
        }
    }
}
