// Stand-in for the media library's MIME type helper under the merged name u93 (not served): i gives
// the normalized (trimmed, lower-case) type.
package unnamed;

import java.util.Locale;

public final class u93 {
    private u93() {
    }

    public static String i(String mimeType) {
        return mimeType == null ? null : mimeType.trim().toLowerCase(Locale.ROOT);
    }
}
