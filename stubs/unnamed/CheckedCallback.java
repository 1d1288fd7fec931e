// Stand-in for Cronet's checked runnable as the merged build names it (called CallbackTask in SharedStateHolder, a name another class holds): a callback step that may throw.
package unnamed;

public interface CheckedCallback {
    void dispatchCallback() throws Exception;
}
