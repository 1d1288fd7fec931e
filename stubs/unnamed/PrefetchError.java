// Stand-in for the WebView support library's prefetch failure (merged build name PrefetchError): an exception with its message.
package unnamed;

public class PrefetchError extends Exception {
    public PrefetchError(String message) {
        super(message);
    }
}
