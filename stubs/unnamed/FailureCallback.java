// Stand-in for the billing SDK's failure steps as the merged build names them (FailureCallback): kind 0 hands the error to its callback.
package unnamed;

public class FailureCallback {
    public final Callback callback;
    public final byte kind;

    public FailureCallback(Callback callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    public void onFailure(ConsentEvent error) {
        switch (this.kind) {
            default:
                this.callback.invoke(error);
                return;
        }
    }
}
