/*
 * Single-method callback that receives a LayoutResult. Implementations decide what to do with it.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(LayoutResult layoutResult);
}
