/*
 * WebView client that shows a confirm dialog on each SSL error and leaves URL loading to the
 * WebView itself.
 */
package unnamed;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvaria.ffm2.R;

public final class SslWebViewClient extends WebViewClient {

    @Override  // android.webkit.WebViewClient
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        AppDialog dialog = new DialogBuilder(webView.getContext()).create();
        dialog.setMessage(webView.getContext().getString(R.string.web_dialog_invalid_certificate_message));
        // -1 and -2 are the positive and negative dialog buttons; each gets an SslChoiceListener
        // bound to the same handler, with kind 0 for continue and 1 for cancel.
        dialog.setButton(-1, dialog.getContext().getString(R.string.common_button_continue), new SslChoiceListener(sslErrorHandler, ((byte)0)));
        dialog.setButton(-2, dialog.getContext().getString(R.string.common_button_cancel), new SslChoiceListener(sslErrorHandler, ((byte)1)));
        // The dialog is shown through the app's data store, and the handler is answered only when
        // a button is pressed.
        AppDataStore.instance.showDialog(dialog);
    }

    @Override  // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        // Returning false lets the WebView load every requested URL itself.
        return false;
    }
}
