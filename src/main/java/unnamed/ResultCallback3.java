/*
 * Callback pair that receives either an error message or a string result.
 */
package unnamed;

public interface ResultCallback3 {
    void onError(String message);

    void onSuccess(String result);
}
