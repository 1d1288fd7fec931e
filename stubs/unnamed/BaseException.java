// Stand-in for a merged library's base exception (not served; merged into the original build under
// this name): a message and an error code.
package unnamed;

public class BaseException extends Exception {
    public final int code;

    public BaseException(String message) {
        this(message, 0);
    }

    public BaseException(String message, int code) {
        super(message);
        this.code = code;
    }
}
