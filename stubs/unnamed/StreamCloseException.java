// Stand-in for one of a media library's checked close failures (merged build name StreamCloseException).
package unnamed;

import java.io.IOException;

public class StreamCloseException extends IOException {
    public StreamCloseException(String message, Throwable cause) {
        super(message, cause);
    }
}
