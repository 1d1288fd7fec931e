// Stand-in for an ads SDK's internal web-view bridge (not served); ads load nothing here, so its link step has nothing to open.
package com.vungle.ads.internal.ui;

import android.net.Uri;
import android.webkit.WebView;

import com.vungle.ads.internal.ui.view.n;

public class x {
    public static void a(n client, String url, x bridge, WebView webView, Uri uri) {
    }
}
