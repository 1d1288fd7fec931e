// Stand-in for Firebase's internal token provider as the merged build names it (TokenProvider).
package unnamed;

public interface TokenProvider {
    void addListener(ExecutorProviderListener listener);
}
