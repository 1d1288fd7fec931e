/*
 * Runnable that, when run, delivers a stored message to a ResultCallback3, choosing success or
 * error by a kind byte set at construction.
 */
package unnamed;

public final class CallbackTask implements Runnable {
    public final ResultCallback3 callback;
    public final String message;
    public final byte kind;

    public CallbackTask(ResultCallback3 resultCallback3, String str, byte k) {
        this.kind = k;
        this.callback = resultCallback3;
        this.message = str;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        String str = this.message;
        ResultCallback3 callback = this.callback;
        switch(b) {
            // Only kind 0 reports success; every other value, negatives included, goes to onError.
            case 0:
                callback.onSuccess(str);
                return;
            default:
                callback.onError(str);
        }
    }
}
