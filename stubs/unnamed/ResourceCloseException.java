// Stand-in for one of a media library's checked close failures (merged build name ResourceCloseException).
package unnamed;

import java.io.IOException;

public class ResourceCloseException extends IOException {
    public ResourceCloseException(String message, Throwable cause) {
        super(message, cause);
    }
}
