/*
 * Callback pair reporting either a failure Throwable or a success object.
 */
package unnamed;

public interface ResultCallback5 {
    void onFailure(Throwable th);

    void onSuccess(Object obj);
}
