// Stand-in for Firebase's internal token listener wrapper as the merged build names it (ExecutorProviderListener): delivers on an executor.
package unnamed;

public class ExecutorProviderListener {
    public final AdManager0 executor;
    public final TokenProviderListener listener;

    public ExecutorProviderListener(AdManager0 executor, TokenProviderListener listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
