// Stand-in for the news feeds the app reads (its default feeds come from assets/newsrss.json, and
// the user may add feeds of his own): an RSS 2.0 feed at rss.xml and the JSON news source at
// content/news (items under "content", each with id, title, description, date and tags), both
// holding the same few recent items, dated relative to the start, plus a page per item at
// news/{id}. The items come from data/news.json. The launcher sets ffm2.news.base to this
// server's address.
package server;

import com.sun.net.httpserver.HttpExchange;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Serves fixed items, loaded once from news.json, as an RSS feed, a one-page JSON list and a bare
 * HTML page per id. Each item's date is its hours_ago counted back from when this object was made,
 * so the dates move with each run.
 */
public final class NewsServer extends StandInServer {
    private final List<Map<String, Object>> items = new ArrayList<>();
    private final long startedAt = System.currentTimeMillis();

    public NewsServer() {
        for (Object o : Json.list(Json.load("news.json"))) {
            items.add(Json.map(o));
        }
    }

    public String base() {
        return root();
    }

    /** The RSS 2.0 feed's address. */
    public String rssUrl() {
        return root() + "rss.xml";
    }

    /** The JSON news source's address. */
    public String jsonUrl() {
        return root() + "content/news";
    }

    private long published(Map<String, Object> item) {
        return startedAt - Json.num(item.get("hours_ago")) * 3600000L;
    }

    private static String format(long millis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    @Override
    protected void route(HttpExchange ex, String path) throws Exception {
        if (!ex.getRequestMethod().equals("GET")) {
            notFound(ex);
            return;
        }
        if (path.equals("/rss.xml") || path.equals("/rss")) {
            StringBuilder sb = new StringBuilder();
            sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\">\n<channel>\n");
            sb.append("<title>League news</title>\n<link>").append(root()).append("</link>\n");
            sb.append("<description>Recent news from the league</description>\n<language>en-gb</language>\n");
            for (Map<String, Object> item : items) {
                String link = root() + "news/" + Json.num(item.get("id"));
                sb.append("<item>\n<title>").append(xml(Json.str(item.get("title")))).append("</title>\n");
                sb.append("<link>").append(link).append("</link>\n");
                sb.append("<guid isPermaLink=\"true\">").append(link).append("</guid>\n");
                sb.append("<description>").append(xml(Json.str(item.get("description")))).append("</description>\n");
                for (Object tag : Json.list(item.get("tags"))) {
                    sb.append("<category>").append(xml(Json.str(tag))).append("</category>\n");
                }
                sb.append("<pubDate>").append(format(published(item), "EEE, d MMM yyyy HH:mm:ss Z")).append("</pubDate>\n");
                sb.append("</item>\n");
            }
            sb.append("</channel>\n</rss>\n");
            send(ex, 200, "application/rss+xml; charset=utf-8", sb.toString());
        } else if (path.equals("/content/news") || path.startsWith("/content/")) {
            Map<String, String> q = query(ex);
            int size = intParam(q, "pageSize", 20);
            List<Object> content = new ArrayList<>();
            for (Map<String, Object> item : items) {
                if (content.size() >= size) {
                    break;
                }
                List<Object> tags = new ArrayList<>();
                for (Object tag : Json.list(item.get("tags"))) {
                    // A tag's id comes from its label's string hash, so the same label gives the
                    // same id on every run, though two labels may share one.
                    tags.add(Json.obj("id", Math.abs(Json.str(tag).hashCode() % 10000), "label", tag));
                }
                content.add(Json.obj("id", Json.num(item.get("id")), "type", "text", "title", item.get("title"),
                        "description", item.get("description"), "summary", item.get("description"),
                        "date", format(published(item), "yyyy-MM-dd'T'HH:mm:ss'Z'"),
                        "publishFrom", published(item), "tags", tags, "language", "en"));
            }
            json(ex, 200, Json.obj("pageInfo", Json.obj("page", 0, "numPages", 1, "pageSize", size, "numEntries", content.size()),
                    "content", content));
        } else if (path.startsWith("/news/")) {
            for (Map<String, Object> item : items) {
                if (path.equals("/news/" + Json.num(item.get("id")))) {
                    send(ex, 200, "text/html; charset=utf-8", "<html><head><title>" + xml(Json.str(item.get("title")))
                            + "</title></head><body><h1>" + xml(Json.str(item.get("title"))) + "</h1><p>"
                            + xml(Json.str(item.get("description"))) + "</p></body></html>");
                    return;
                }
            }
            notFound(ex);
        } else {
            notFound(ex);
        }
    }
}
