// Stand-in for Firebase App Check's listener wrapper as the merged build names it (ExecutorTokenListener): delivers on an executor.
package unnamed;

public class ExecutorTokenListener {
    public final AdManager0 executor;
    public final TokenListener listener;

    public ExecutorTokenListener(AdManager0 executor, TokenListener listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
