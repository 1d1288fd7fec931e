/*
 * Runnable that defers one call on a held t3 object. Code 0 calls its h method; any other code
 * passes it to the static t3.i.
 */
package unnamed;

public final class TaskRunnable implements Runnable {
    public final byte action;
    public final com.applovin.impl.t3 target;

    public TaskRunnable(com.applovin.impl.t3 task, byte b) {
        this.action = b;
        this.target = task;
    }

    @Override
    public final void run() {
        byte b = this.action;
        com.applovin.impl.t3 task = this.target;
        switch (b) {
            case 0:
                task.h();
                return;
            default:
                com.applovin.impl.t3.i(task);
        }
    }
}
