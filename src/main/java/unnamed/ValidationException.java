package unnamed;

/**
 * Exception carrying a message, passed to BaseException with a fixed second argument of 0.
 */
public final class ValidationException extends BaseException {
    public ValidationException(String message) {
        super(message, 0);
    }
}
