// Stand-in for one of a media library's checked close failures (merged build name SourceCloseException).
package unnamed;

import java.io.IOException;

public class SourceCloseException extends IOException {
    public SourceCloseException(String message, Throwable cause) {
        super(message, cause);
    }
}
