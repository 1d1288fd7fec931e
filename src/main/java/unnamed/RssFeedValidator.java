/*
 * Checks in the background whether an address serves an RSS feed and reports the result in a
 * fragment's UI. onPreExecute shows a progress dialog, doInBackground fetches the address with
 * OkHttp and parses the body as XML, setting isValid when an rss element exists, and onPostExecute
 * dismisses the dialog and shows a success or failure snackbar. The fragment and input layout are
 * held through weak references, so the task does not keep them reachable.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import com.google.android.material.textfield.TextInputLayout;
import com.melvaria.ffm2.R;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public final class RssFeedValidator extends AsyncTask<Void, Void, Void> {

    public final TaskCallbackHolder listener;
    public final WeakReference<NewsRssFragment> contextRef;
    public final WeakReference<TextInputLayout> layoutRef;
    public final String url;
    public AppDialog progressDialog;

    /**
     * Written only by doInBackground and read by onPostExecute; it stays false on any exception,
     * non-success status or missing body.
     */
    public boolean isValid = false;

    public RssFeedValidator(NewsRssFragment context, TextInputLayout layout, String url,
            TaskCallbackHolder listener) {
        this.contextRef = new WeakReference<>(context);
        this.layoutRef = new WeakReference<>(layout);
        this.url = url;
        this.listener = listener;
    }

    @Override
    public final Void doInBackground(Void... params) {
        try {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            // Connect and read are each capped at 10 seconds; a timeout throws and is caught
            // below, leaving isValid false.
            clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(10L, TimeUnit.SECONDS);
            OkHttpClient client = clientBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            String cleanUrl;
            if (this.url == null) {
                cleanUrl = "";
            } else {
                cleanUrl = this.url.trim();
                // Prepend a scheme when the address has none
                if (!cleanUrl.isEmpty() && !cleanUrl.matches("(?i)^[a-z][a-z0-9+.-]*://.*")) {
                    cleanUrl = "http://".concat(cleanUrl);
                }
            }
            // A null or blank address leaves an empty string here, which OkHttp rejects with an
            // exception that the outer catch turns into an invalid result.
            requestBuilder.url(cleanUrl);
            requestBuilder.header("User-Agent", "Mozilla/5.0");
            Request request = requestBuilder.build();
            try (Response response = client.newCall(request).execute()) {
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                        try {
                            // External general and parameter entities are switched off where the
                            // parser supports those features; entity reference expansion is
                            // disabled either way.
                            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                        } catch (ParserConfigurationException ignored) {
                            // Not supported by this parser
                        }
                        factory.setExpandEntityReferences(false);
                        DocumentBuilder documentBuilder = factory.newDocumentBuilder();
                        InputStream responseStream = body.byteStream();
                        Document document = documentBuilder.parse(responseStream);
                        NodeList nodeList = document.getElementsByTagName("rss");
                        // A single rss element anywhere in the document is enough; the feed's
                        // contents are not inspected further.
                        this.isValid = (nodeList != null && nodeList.getLength() > 0);
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final void onPreExecute() {
        progressDialog = AppDataStore.showProgressDialog(contextRef.get().activity, R.string.progress_validating_rss);
    }

    @Override
    public final void onPostExecute(Void result) {
        if (isCancelled()) {
            return;
        }

        progressDialog.dismiss();

        // The fragment may have been collected while the request ran, in which case nothing else
        // is shown.
        NewsRssFragment listener = contextRef.get();
        if (listener == null) {
            return;
        }
        if (this.isValid) {
            Context context = listener.activity;
            AppDataStore.instance.showSnackbarWithoutAction(context, context.getString(R.string.news_message_feed_validated), 0, false);
            this.listener.finishSubmit();

            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            // The analytics event carries the address as it was given, not the scheme-prefixed
            // form used for the request.
            AppDataStore.logAnalyticsEvent(bundle, "custom_rss_added");
        } else {
            Context context = listener.activity;
            // The last argument is true here and false in the success branch; the field error is
            // set only if the layout still exists.
            AppDataStore.instance.showSnackbarWithoutAction(context, context.getString(R.string.news_message_feed_invalid), 0, true);
            TextInputLayout layout = layoutRef.get();
            if (layout != null) {
                layout.setError(layout.getContext().getString(R.string.news_error_invalid_url));
            }
        }
    }
}
