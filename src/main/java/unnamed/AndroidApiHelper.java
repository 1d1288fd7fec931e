/*
 * Wraps four Android framework calls as static methods: building window insets empty or from
 * existing insets, removing a WebView's render-process client, and setting an intent's identifier.
 */
package unnamed;

import android.content.Intent;
import android.view.WindowInsets;
import android.webkit.WebView;

public abstract class AndroidApiHelper {
    public static WindowInsets.Builder createInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder copyInsetsBuilder(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    public static void clearRenderProcessClient(WebView webView) {
        webView.setWebViewRenderProcessClient(null);
    }

    public static void setIntentIdentifier(Intent intent, String str) {
        intent.setIdentifier(str);
    }
}
