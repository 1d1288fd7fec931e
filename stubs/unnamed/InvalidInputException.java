// Stand-in for a protobuf library's invalid-input failure as the merged build names it (InvalidInputException).
package unnamed;

import java.io.IOException;

public class InvalidInputException extends IOException {
    public InvalidInputException() {
        super("Protocol message contained an invalid tag (zero).");
    }
}
