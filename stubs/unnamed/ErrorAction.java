// Stand-in for the billing SDK's error steps as the merged build names them (ErrorAction): kind 0 hands the error to the callback.
package unnamed;

public final class ErrorAction implements Runnable {
    public final Callback callback;
    public final ConsentEvent error;
    public final byte kind;

    public ErrorAction(Callback callback, ConsentEvent error, byte kind) {
        this.callback = callback;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            default:
                this.callback.invoke(this.error);
                return;
        }
    }
}
