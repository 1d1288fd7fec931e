/*
 * RequestException subtype for an IOException, passing its int, exception and string straight to
 * the parent constructor.
 */
package unnamed;

import java.io.IOException;

public final class IoFailureException extends RequestException {
    public IoFailureException(int i, IOException iOException, String str) {
        super(i, iOException, str);
    }
}
