// Stand-in for one of a media library's checked close failures (merged build name ChannelCloseException).
package unnamed;

import java.io.IOException;

public class ChannelCloseException extends IOException {
    public ChannelCloseException(String message, Throwable cause) {
        super(message, cause);
    }
}
