package com.melvaria.ffm2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppDataStore;
import unnamed.NewsRssFragment;

/** The news tab (bottom item page_4) reached as a guest, against the stand-in news server. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    @Rule
    public final NewProcess process = new NewProcess();

    /** The phone reaches other hosts through a proxy: the news stand-in, which serves any host's feed paths. */
    @Before
    public void setUp() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + process.standIns.news.port());
    }

    @After
    public void tearDown() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Opens the news tab; a guest's first visit fetches the bundled feeds at once. */
    private static NewsRssFragment openNews(ActivityMain main) throws InterruptedException {
        main.bottomNavigation.setSelectedItemId(R.id.page_4);
        MainScreenTest.waitFor(() -> main.newsPage.newsFragment != null && main.newsPage.newsFragment.rootView != null);
        return main.newsPage.newsFragment;
    }

    private static View sheet(ActivityMain main) {
        return ((ViewGroup) main.bottomSheetContainer).getChildAt(0);
    }

    /** Types a custom feed into the add sheet (the toolbar's add item) and saves it. */
    private static TextInputLayout addFeed(ActivityMain main, String name, String url) throws InterruptedException {
        MainScreenTest.tapMenuItem(main, R.string.menu_add_custom_link);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup fields = (ViewGroup) ((ViewGroup) sheet(main).findViewById(R.id.bottom_drawer)).getChildAt(0);
        ((TextView) fields.getChildAt(0).findViewById(R.id.editText_1)).setText(name);
        ((TextView) fields.getChildAt(1).findViewById(R.id.editText_1)).setText(url);
        sheet(main).findViewById(R.id.btn2).performClick();
        return (TextInputLayout) fields.getChildAt(1);
    }

    private static JSONArray customFeeds() {
        try {
            return new JSONArray(AppDataStore.instance.cachePreferences.getString("CustomNewsRssJson", "[]"));
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    private static int listed(NewsRssFragment news) {
        RecyclerView.Adapter adapter = news.recyclerView.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void newsListShowsTheStandInFeedsAndOpensAnArticleAfterTheDisclaimer() throws InterruptedException {
        ActivityMain main = MainScreenTest.startAsGuest();
        NewsRssFragment news = openNews(main);
        MainScreenTest.waitFor(() -> listed(news) > 0);
        // the JSON source's 6 items, the team news feed's 2 (tags) and the fantasy feed's 2 (tag part)
        assertEquals(10, listed(news));
        RecyclerView list = news.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View row = list.getChildAt(0);
        assertEquals("Calder Rovers hold on for a point at Dunmore", ((TextView) row.findViewById(R.id.title)).getText().toString());
        row.findViewById(R.id.parent).performClick();
        // the news disclaimer comes first; proceeding opens the article
        assertNull(shadowOf(main).getNextStartedActivity());
        ChatTest.confirmDialog();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(ActivityWeb.class.getName(), opened.getComponent().getClassName());
        assertEquals(process.standIns.news.base() + "news/4101", opened.getStringExtra("link"));
    }

    @Test
    public void customFeedIsAddedAndListed() throws Exception {
        // the user's feed is on a server of its own, which the proxy leads to
        server.NewsServer own = new server.NewsServer();
        own.start();
        System.setProperty("http.proxyPort", "" + own.port());
        ActivityMain main = MainScreenTest.startAsGuest();
        NewsRssFragment news = openNews(main);
        addFeed(main, "My feed", "http://feeds.example.com/rss.xml");
        // once validated, the selection sheet comes back with the new feed under the custom ones
        MainScreenTest.waitFor(() -> customFeeds().length() == 1 && sheet(main).findViewById(R.id.customLayout) != null);
        assertEquals(1, ((ViewGroup) sheet(main).findViewById(R.id.customLayout)).getChildCount());
        sheet(main).findViewById(R.id.btnApply).performClick();
        // all 6 items of the custom feed, read from its own address, join the 10 of the bundled feeds
        MainScreenTest.waitFor(() -> listed(news) == 16);
        int fromOwn = 0;
        for (Object item : (java.util.List<?>) ((unnamed.MultiTypeAdapter2) news.recyclerView.getAdapter()).items) {
            fromOwn += ((unnamed.NewsItem) item).link.startsWith(own.root()) ? 1 : 0;
        }
        assertEquals(6, fromOwn);
        own.stop();
    }

    @Test
    public void customFeedIsRemoved() throws Exception {
        ActivityMain main = MainScreenTest.startAsGuest();
        openNews(main);
        addFeed(main, "My feed", "http://feeds.example.com/rss.xml");
        MainScreenTest.waitFor(() -> customFeeds().length() == 1 && sheet(main).findViewById(R.id.customLayout) != null);
        // its edit button in the selection sheet, then delete
        ((ViewGroup) sheet(main).findViewById(R.id.customLayout)).getChildAt(0).findViewById(R.id.imageButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        sheet(main).findViewById(R.id.btn1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, customFeeds().length());
        assertEquals(0, ((ViewGroup) sheet(main).findViewById(R.id.customLayout)).getChildCount());
    }

    @Test
    public void pageThatIsNotAFeedIsRefused() throws Exception {
        ActivityMain main = MainScreenTest.startAsGuest();
        openNews(main);
        TextInputLayout urlLayout = addFeed(main, "Article", "http://feeds.example.com/news/4101");
        MainScreenTest.waitFor(() -> urlLayout.getError() != null);
        assertEquals(main.getString(R.string.news_error_invalid_url), urlLayout.getError().toString());
        assertEquals(0, customFeeds().length());
    }
}
