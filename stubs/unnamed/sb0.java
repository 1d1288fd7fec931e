// Stand-in for the media library's charset constants under the merged name sb0 (not served): c is
// US-ASCII.
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class sb0 {
    public static final Charset c = StandardCharsets.US_ASCII;

    private sb0() {
    }
}
