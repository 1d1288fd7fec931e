package unnamed;

import java.util.List;

/**
 * The link preview a LinkPreviewTask builds: whether it loaded, the page and link addresses, the
 * title, the description and the images found.
 */
public final class Content {
    public boolean success;
    public String url;
    public String title;
    public String description;
    public String targetUrl;
    public List images;
}
