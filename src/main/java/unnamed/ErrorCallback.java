/*
 * Callback that adds an error notification with the thrown cause.
 */
package unnamed;

public interface ErrorCallback extends BaseCallback {
	void onError(Throwable ex);
}
