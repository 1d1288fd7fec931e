// Stand-in for WorkManager's foreground update task as the merged build names it (ForegroundUpdateTask): kind 15 applies the update unless cancelled and completes the future.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;


public final class ForegroundUpdateTask implements Runnable {
    public final AtomicBoolean cancelled;
    public final ResolverCompleter completer;
    public final ForegroundUpdate update;
    public final byte kind;

    public ForegroundUpdateTask(AtomicBoolean cancelled, ResolverCompleter completer, ForegroundUpdate update, byte kind) {
        this.cancelled = cancelled;
        this.completer = completer;
        this.update = update;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            default:
                if (this.cancelled.get()) {
                    return;
                }
                try {
                    this.update.apply();
                    this.completer.set(null);
                } catch (Throwable t) {
                    this.completer.setException(t);
                }
                return;
        }
    }
}
