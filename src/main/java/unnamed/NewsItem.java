package unnamed;

/**
 * One news article of the feeds: title, description (may hold HTML), link, the feed's name as
 * source and the publication time in epoch milliseconds.
 */
public final class NewsItem {
    public String title;
    public String description;
    public String link;
    public String source;
    public long pubDate;
}
