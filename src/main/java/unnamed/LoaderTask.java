package unnamed;

import android.os.AsyncTask;
import android.text.Html;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Loads what a link preview shows for a chat message's link: the page's title, description and
 * image, read from its meta tags. task is the running LinkPreviewTask and callback the row waiting
 * for the preview; page is the HTML last fetched, from pageUrl.
 */
public final class LoaderTask {
    public AsyncTask task;
    public LinkPreviewRequest callback;
    public String pageUrl;
    public String page;

    /** The message text a link is looked for in: without a leading mention, on one line. */
    public static String extractText(String text) {
        return text.replaceFirst("^\u200e?@[^,]*,\\s*", "").replace('\n', ' ').trim();
    }

    public static String normalizeUrl(String url) {
        if (url == null) {
            return "";
        }
        String trimmed = url.trim();
        if (trimmed.isEmpty()) {
            return "";
        }
        return trimmed.startsWith("http://") || trimmed.startsWith("https://") ? trimmed : "http://" + trimmed;
    }

    public static Url parseUrl(String url) {
        boolean secure = url.startsWith("https://");
        String rest = url.substring(url.indexOf("://") + 3);
        int slash = rest.indexOf('/');
        Url parsed = new Url(slash < 0 ? rest : rest.substring(0, slash), slash < 0 ? "" : rest.substring(slash), secure);
        parsed.fullUrl = url;
        return parsed;
    }

    public static String unescapeHtml(String text) {
        return Html.fromHtml(text, 0).toString();
    }

    /** title, description and image of the page ("" for each one the page does not give). */
    public final HashMap fetchMetaTags(String url) throws IOException {
        String html = fetch(url);
        HashMap<String, String> tags = new HashMap<>();
        tags.put("title", meta(html, "og:title", "title"));
        tags.put("description", meta(html, "og:description", "description"));
        tags.put("image", meta(html, "og:image", "image"));
        return tags;
    }

    /** The text of the page's first paragraph. */
    public final String fetchDescription(String url) throws IOException {
        Matcher matcher = Pattern.compile("<p[^>]*>(.*?)</p>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(fetch(url));
        return matcher.find() ? matcher.group(1).trim() : "";
    }

    /** The page's images, as absolute addresses; type -1 takes them all, otherwise the first one. */
    public final List fetchImages(int type, String url, String targetUrl) throws IOException {
        ArrayList<String> images = new ArrayList<>();
        Matcher matcher = Pattern.compile("<img[^>]+src=[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE).matcher(fetch(url));
        while (matcher.find() && (type == -1 || images.isEmpty())) {
            images.add(new URL(new URL(url), matcher.group(1)).toString());
        }
        return images;
    }

    private String fetch(String url) throws IOException {
        if (url.equals(pageUrl) && page != null) {
            return page;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setInstanceFollowRedirects(true);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1 && out.size() < 1 << 20) {
                out.write(buffer, 0, read);
            }
            pageUrl = url;
            page = out.toString("UTF-8");
            return page;
        } finally {
            connection.disconnect();
        }
    }

    private static String meta(String html, String property, String name) {
        for (String key : new String[]{property, name}) {
            Matcher matcher = Pattern.compile("<meta[^>]+(?:property|name)=[\"']" + Pattern.quote(key) + "[\"'][^>]*content=[\"']([^\"']*)[\"']",
                    Pattern.CASE_INSENSITIVE).matcher(html);
            if (matcher.find()) {
                return unescapeHtml(matcher.group(1));
            }
        }
        return "";
    }
}
