// Stand-in for a library callback (not served; merged name) told the outcome of one operation:
// invoke gets the result; onSuccess and onError hand it a result or the failure.
package unnamed;

public interface CompletionCallback {
    Object invoke(Object result);

    default void onSuccess(Object result) {
        invoke(result);
    }

    default void onError(Throwable error) {
        invoke(error);
    }
}
