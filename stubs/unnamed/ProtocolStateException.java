// Stand-in for a protobuf library's bad-state failure as the merged build names it (ProtocolStateException).
package unnamed;

import java.io.IOException;

public class ProtocolStateException extends IOException {
    public ProtocolStateException(String message) {
        super(message);
    }
}
