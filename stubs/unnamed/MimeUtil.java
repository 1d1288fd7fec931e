// Stand-in for a media player's MIME helpers (not served; merged name MimeUtil).
package unnamed;

public final class MimeUtil {
    private MimeUtil() {
    }

    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image/");
    }
}
