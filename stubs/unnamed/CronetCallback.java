// Stand-in for Cronet's request callback as the merged build names it (CronetCallback).
package unnamed;

import java.nio.ByteBuffer;

import org.chromium.net.UrlResponseInfo;


public interface CronetCallback {
    void onReadCompleted(CronetRequest request, UrlResponseInfo info, ByteBuffer buffer);

    void onRedirectReceived(CronetRequest request, RedirectResponseInfo info, String newLocationUrl);
}
