// Stand-in for a library internal that the merged build names AppCheckClient (not served): only what BackgroundTask2 uses.
package unnamed;

public class AppCheckClient {
    public Object projectId;
    public Object appId;
    public Object apiKey;

    // No App Check service is served: every request fails as an unreachable network would.
    public String sendRequest(java.net.URL url, byte[] body, RetryState retryState, boolean tokenRequest) throws java.io.IOException, AppCheckException {
        throw new java.io.IOException("App Check service not reachable: " + url.getHost());
    }
}
