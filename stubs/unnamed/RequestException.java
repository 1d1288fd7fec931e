// Stand-in for a media library's data-source request failure (merged build name RequestException): an IOException with a reason code.
package unnamed;

import java.io.IOException;

public class RequestException extends IOException {
    public final int reason;

    public RequestException(int reason, IOException cause, String message) {
        super(message, cause);
        this.reason = reason;
    }
}
