/*
 * Calls getUrl on the given UrlResponseInfo and discards the returned string.
 */
package unnamed;

import android.net.http.UrlResponseInfo;

public abstract class UrlResponseInfoHelper {
    public static void readUrl(UrlResponseInfo info) {
        info.getUrl();
    }
}
