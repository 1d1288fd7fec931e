// Stand-in for a merged library's error callback (not served; merged build name ErrorHandler).
package unnamed;

public interface ErrorHandler {
    void handleError(Exception exception);
}
