/*
 * Runnable that acts on one WebView when it runs: mode 0 passes it to a.G, and any other mode
 * destroys it. It can be posted to the thread that owns the WebView.
 */
package unnamed;

import android.webkit.WebView;

public final class WebViewTask implements Runnable {
    public final byte mode;
    public final WebView webView;

    public WebViewTask(WebView webView, byte mode) {
        this.mode = mode;
        this.webView = webView;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        switch(this.mode) {
            case 0: {
                com.applovin.impl.adview.a.G(this.webView);
                return;
            }
            default: {
                this.webView.destroy();
            }
        }
    }
}
