// Stand-in for the video ad SDK's network request callback (a library internal under a merged
// name, not served).
package com.vungle.ads.internal.network;

public interface q {
    void a(String url, boolean success);
}
