/*
 * Runnable that passes its stored host and WebView to one of three static methods of the host's
 * class, chosen by the action code set at construction.
 */
package unnamed;

import android.webkit.WebView;

public final class WebViewRunnable implements Runnable {

    public final byte action;
    public final com.vungle.ads.internal.ui.x host;
    public final WebView webView;

    public WebViewRunnable(com.vungle.ads.internal.ui.x host, WebView webView, byte action) {
        this.action = action;
        this.host = host;
        this.webView = webView;
    }

    @Override
    public final void run() {
        byte action = this.action;
        WebView webView = this.webView;
        com.vungle.ads.internal.ui.x host = this.host;
        // Codes 0 and 1 select their own method, and every other code runs the default one.
        switch (action) {
            case 0:  com.vungle.ads.internal.ui.x.b(host, webView);
                     break;
            case 1:  com.vungle.ads.internal.ui.x.c(host, webView);
                     break;
            default: com.vungle.ads.internal.ui.x.a(host, webView);
                     break;
        }
    }
}
