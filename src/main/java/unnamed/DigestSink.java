/*
 * Lets a sized source feed an offset and length range into several digests.
 */
package unnamed;

import java.io.IOException;
import java.security.MessageDigest;

public interface DigestSink {
    void updateDigests(MessageDigest[] digests, long offset, int length)
            throws IOException;

    long size();
}
