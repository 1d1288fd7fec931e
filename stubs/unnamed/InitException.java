// Stand-in for the ads SDK's skipped-initialization error (not served; merged name InitException).
package unnamed;

public class InitException extends RuntimeException {
    public InitException(String message) {
        super(message);
    }
}
