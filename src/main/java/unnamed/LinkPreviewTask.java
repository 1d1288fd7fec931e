/*
 * Builds a link preview in the background from the first URL found in the input text, and then
 * fills a chat input holder with it on the UI thread. doInBackground writes title, description,
 * target URL and images into a shared Content object. onPostExecute reads that object and hands
 * the result to the scraper's callback: styled title and description text, plus the first
 * non-empty image, which is cached in the callback's preview map and loaded through Picasso. The
 * scraper supplies page fetching, meta tags and cancellation state.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.Html;
import android.text.TextUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class LinkPreviewTask extends AsyncTask
{
    public final LoaderTask scraper;
    public final Content linkPreview;
    public final int requestType;
    
    /**
     * Every Content field starts as success false, empty strings and an empty image list, so later
     * equals("") checks mean "nothing found".
     */
    public LinkPreviewTask(final LoaderTask scraper) {
        this.scraper = scraper;
        final Content linkPreview = new Content();
        linkPreview.success = false;
        linkPreview.url = "";
        linkPreview.title = "";
        linkPreview.description = "";
        linkPreview.targetUrl = "";
        linkPreview.images = new ArrayList<>();
        this.linkPreview = linkPreview;
        // requestType is fixed at -1 here, so the != -2 test in doInBackground always lets the
        // image step run.
        this.requestType = -1;
    }
    
    @Override
    public final Object doInBackground(final Object[] array) {
        final String[] input = (String[])array;
        boolean success = false;
        final String s = "image";
        final String s2 = "";
        final LoaderTask scraper = this.scraper;
        final Content linkPreview = this.linkPreview;
        // Only the first extracted URL is used; if none is found, e.get(0) throws and the outer
        // catch records failure.
        final ArrayList e = TextEscaper.extractUrls(input[0]);
        try {
            final Url parseUrl = LoaderTask.parseUrl(LoaderTask.normalizeUrl((String)e.get(0)));
            final String fullUrl = parseUrl.fullUrl;
            linkPreview.targetUrl = fullUrl;
            if (!fullUrl.equals(s2)) {
                // Direct image links are shown as they are, without fetching the page
                if (parseUrl.secure || (((String)linkPreview.targetUrl).matches("(.+?)\\.(jpg|png|gif|bmp)$") && !((String)linkPreview.targetUrl).contains("dropbox"))) {
                    ((List)linkPreview.images).add((String)linkPreview.targetUrl);
                    linkPreview.title = s2;
                    linkPreview.description = s2;
                    success = true;
                }
                else {
                    // Meta tags come from the normalized host, not the full target URL.
                    final String url = LoaderTask.normalizeUrl(parseUrl.host);
                    linkPreview.url = url;
                    final HashMap metaTags = scraper.fetchMetaTags(url);
                    linkPreview.title = (String)metaTags.get("title");
                    linkPreview.description = (String)metaTags.get("description");
                    if (((String)linkPreview.title).equals(s2)) {
                        // Group 2 is the text between the title tags of the page just fetched.
                        final String find = RegexUtils.find(2, scraper.page, "<title(.*?)>(.*?)</title>");
                        if (!find.equals(s2)) {
                            linkPreview.title = LoaderTask.unescapeHtml(find);
                        }
                    }
                    // A description missing from the meta tags is fetched separately from the same
                    // host URL.
                    if (((String)linkPreview.description).equals(s2)) {
                        linkPreview.description = scraper.fetchDescription((String)linkPreview.url);
                    }
                    // Strips script blocks before the description is converted from HTML at the
                    // end.
                    linkPreview.description = ((String)linkPreview.description).replaceAll("<script(.*?)>(.*?)</script>", s2);
                    success = true;
                    final int requestType = this.requestType;
                    if (requestType != -2) {
                        try {
                            // A non-empty "image" meta tag is used as is; otherwise the scraper is
                            // asked for images, and any failure there marks the whole preview as
                            // failed.
                            if (!((String)metaTags.get(s)).equals(s2)) {
                                ((List)linkPreview.images).add((String)metaTags.get(s));
                            }
                            else {
                                linkPreview.images = scraper.fetchImages(requestType, (String)linkPreview.url, (String)linkPreview.targetUrl);
                            }
                        }
                        catch (final Throwable t) {
                            t.printStackTrace();
                            success = false;
                        }
                    }
                }
            }
        }
        catch (final Throwable t) {
            t.printStackTrace();
            success = false;
        }
        linkPreview.success = success;
        final String s3 = ((String)linkPreview.targetUrl).split("&")[0];
        String substring = (String)linkPreview.targetUrl;
        if (substring.startsWith("http://")) {
            substring = substring.substring(7);
        }
        else if (substring.startsWith("https://")) {
            substring = substring.substring(8);
        }
        final int length = substring.length();
        String string = s2;
        for (int i = 0; i < length; ++i) {
            if (scraper.task.isCancelled()) {
                break;
            }
            final char char1 = substring.charAt(i);
            if (char1 == '/') {
                break;
            }
            final StringBuilder sb = new StringBuilder(string);
            sb.append(char1);
            string = sb.toString();
        }
        final String description = (String)linkPreview.description;
        String string2;
        // Null or empty descriptions become "", and others are turned from HTML into plain text
        // with Html.fromHtml mode 0.
        if (description == null || description.isEmpty()) {
            string2 = s2;
        }
        else {
            string2 = Html.fromHtml(description, 0).toString();
        }
        linkPreview.description = string2;
        // The result travels through the linkPreview field, not through the return value.
        return null;
    }
    
    @Override
    public final void onCancelled() {
        super.onCancelled();
    }
    
    @Override
    public final void onPostExecute(final Object o) {
        final Void void1 = (Void)o;
        final LinkPreviewRequest scraperGroup = this.scraper.callback;
        // Without a callback, nothing is shown.
        if (scraperGroup != null) {
            final Content linkPreview = this.linkPreview;
            int n;
            // n is 1 only for a failed preview with no page URL whose target is not an image link;
            // such a preview is not shown.
            if (!linkPreview.success && LoaderTask.normalizeUrl((String)linkPreview.url).equals("") && !((String)linkPreview.targetUrl).matches("(.+?)\\.(jpg|png|gif|bmp)$")) {
                n = 1;
            }
            else {
                n = 0;
            }
            final androidx.recyclerview.widget.RecyclerView.ViewHolder o2 = scraperGroup.holder;
            if (n == 0 && !TextUtils.isEmpty((CharSequence)linkPreview.targetUrl)) {
                final ChatInputHolder holder = (ChatInputHolder)o2;
                // -1 is MATCH_PARENT and 0 is VISIBLE, so the bubble widens and the link area
                // appears.
                holder.bgLayout.getLayoutParams().width = -1;
                holder.linkLayout.setVisibility(0);
                final StyledTextBuilder spannableBuilder = new StyledTextBuilder();
                spannableBuilder.appendStyled((String)linkPreview.title, SpanFactory.titleSpan());
                spannableBuilder.appendStyled("\n" + (String)linkPreview.description, SpanFactory.scaledSpan(0.7f));
                holder.linkText.setText((CharSequence)spannableBuilder);
                // Only the first non-empty image is used: it is stored under the request URL,
                // loaded, and the loop ends.
                final Iterator iterator = ((List)linkPreview.images).iterator();
                while (iterator.hasNext()) {
                    final String s = (String)iterator.next();
                    if (!TextUtils.isEmpty((CharSequence)s)) {
                        final HashMap map = (HashMap)scraperGroup.previews;
                        final String s2 = (String)scraperGroup.url;
                        final LinkPreview value = new LinkPreview();
                        value.title = spannableBuilder;
                        value.imageUrl = s;
                        map.put(s2, value);
                        final RequestCreator creator = Picasso.get().load(s).centerInside();
                        // A square one sixth of the screen width, e.g. 1080 px gives 180 by 180.
                        final int size = AppDataStore.instance.screenWidth / 6;
                        creator.resize(size, size).into(holder.linkImage);
                        break;
                    }
                }
            }
        }
        super.onPostExecute((Object)void1);
    }
    
    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }
}
