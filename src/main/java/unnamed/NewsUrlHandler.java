package unnamed;

/**
 * An article address the app was opened with, handled by the news page: it opens in the app's
 * browser view.
 */
public final class NewsUrlHandler implements UrlHelper.UrlHandler {
    public final NewsRssFragment fragment;

    public NewsUrlHandler(NewsRssFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUrl(String url) {
        AppDataStore.openUrl(fragment.activity, url);
    }
}
