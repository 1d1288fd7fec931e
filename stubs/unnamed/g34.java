// Stand-in for the billing SDK's main-thread error steps as the merged build names them (g34): kind 1 hands an error to its listener.
package unnamed;

public final class g34 implements Runnable {
    public final EventListener3 listener;
    public final ConsentEvent error;
    public final byte kind;

    public g34(EventListener3 listener, ConsentEvent error, byte kind) {
        this.listener = listener;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                this.listener.onEvent(this.error);
                return;
        }
    }
}
