// Stand-in for Firebase Remote Config's throttled-fetch failure as the merged build names it (FetchThrottledException).
package unnamed;

public class FetchThrottledException extends Exception {
    public FetchThrottledException(String message) {
        super(message);
    }
}
