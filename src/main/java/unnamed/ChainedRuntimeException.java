/*
 * A RuntimeException that carries a message together with a causing Throwable.
 */
package unnamed;

public class ChainedRuntimeException extends RuntimeException {
    public ChainedRuntimeException(String msg, Throwable t) {
        super(msg, t);
    }
}
