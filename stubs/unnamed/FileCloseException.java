// Stand-in for one of a media library's checked close failures (merged build name FileCloseException).
package unnamed;

import java.io.IOException;

public class FileCloseException extends IOException {
    public FileCloseException(String message, Throwable cause) {
        super(message, cause);
    }
}
