/*
 * Adds seeking to an ordered data stream by marking its start and skipping forward from there.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableByteOrderedDataInputStream extends OrderedDataInputStream {
    
    /**
     * Mark/reset support is required, because seek depends on reset to go back.
     */
    public SeekableByteOrderedDataInputStream(InputStream dataInputStream) {
        super(dataInputStream);
        if (!dataInputStream.markSupported()) {
            Assertions.fail("Cannot create SeekableByteOrderedDataInputStream with stream that does not "
                    + "support mark/reset");
            throw null;
        }
        // The mark at position 0 with an unlimited read limit lets reset always return to the
        // start.
        stream.mark(Integer.MAX_VALUE);
    }

    public SeekableByteOrderedDataInputStream(byte[] buffer) {
        super(buffer);
        stream.mark(Integer.MAX_VALUE);
    }

    /**
     * Backward seeks reset to 0 and skip the full position. Forward seeks skip only the
     * difference. For example, from 10, seeking 4 resets and skips 4, while seeking 25 skips 15.
     */
    public final void seek(long position) throws IOException {
        if (this.position > position) {
            this.position = 0;
            stream.reset();
        } else {
            position -= this.position;
        }

        skipFully((int) position);
    }
}
