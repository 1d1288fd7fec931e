// Stand-in for the billing SDK's dispatched steps as the merged build names them (ExecutorTask): kind 6 runs a startup task.
package unnamed;

public final class ExecutorTask implements Runnable {
    public final PurchasesStartupTask task;
    public final byte kind;

    public ExecutorTask(PurchasesStartupTask task, byte kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            default:
                this.task.invoke();
                return;
        }
    }
}
