// Stand-in for Firebase App Check's token error (not served): an error code, a message and a cause.
package unnamed;

public class TokenException extends Exception {
    public final int code;

    public TokenException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
