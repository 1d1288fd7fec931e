// Stand-in for the billing SDK's main-thread callback steps as the merged build names them (vx): kind 25 hands a customer info to its listener.
package unnamed;

public final class vx implements Runnable {
    public final EventListener3 listener;
    public final ConsentData result;
    public final byte kind;

    public vx(EventListener3 listener, ConsentData result, byte kind) {
        this.listener = listener;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                this.listener.onResult(this.result);
                return;
        }
    }
}
