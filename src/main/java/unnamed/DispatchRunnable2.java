/*
 * Runnable that acts on a pending task. Mode 0 cancels the task's pending call, and any other mode
 * calls complete on the task.
 */
package unnamed;

public final class DispatchRunnable2 implements Runnable {
    public final byte mode;

    public final PendingTask task;

    public DispatchRunnable2(PendingTask task, byte mode) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.task.pendingCall.cancel();
                return;
            default:
                this.task.complete();
        }
    }
}
