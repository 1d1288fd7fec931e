/*
 * Callback that receives an int and an object per result.
 */
package unnamed;

public interface ResultListener {
    void onResult(int i, Object obj);
}
