package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web views of the rules rows show only their own text: 0 opens a tapped link outside the
 * row.
 */
public final class ContentWebViewClient extends WebViewClient {
    public final RulesView rulesView;
    public final byte kind;

    public ContentWebViewClient(RulesView rulesView, byte kind) {
        this.rulesView = rulesView;
        this.kind = kind;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        AppDataStore.openUrl(this.rulesView.getContext(), request.getUrl().toString());
        return true;
    }
}
