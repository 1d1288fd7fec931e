// Stand-in for a library internal that the merged build names IntegrityTokenProvider (not served): only what BackgroundTask2 uses.
package unnamed;

public class IntegrityTokenProvider {
    public AppCheckClient client;
    public RetryState retryState = new RetryState();
}
