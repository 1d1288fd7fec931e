// Stand-in for the video ad SDK's network client (a library internal under a merged name, not
// served): no ad server can be reached, so every request reports failure to its callback.
package com.vungle.ads.internal.network;

public class r {
    public static void a(r client, q callback, String url, boolean retry) {
        if (callback != null) {
            callback.a(url, false);
        }
    }
}
