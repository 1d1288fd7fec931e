/*
 * Gathers news items in the background from two lists of feed entries: a bundled list filtered by
 * a saved set of selected URLs, and a custom list filtered by each entry's selected flag. Bundled
 * entries on one API host are read as JSON through the football API, and every other entry is
 * fetched with OkHttp and parsed as RSS XML. Items older than 90 days, or whose link appears in
 * the remote "blockedNews" list, are dropped, and the sorted result is cached as JSON in
 * preferences. The fragment is held weakly; onPreExecute puts it into a loading state and
 * onPostExecute hands it the items.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class NewsFetchTask extends AsyncTask<Void, Void, Void> {
	/**
	 * A running task does not keep the fragment reachable, so every use re-reads it and skips UI
	 * work once it is gone.
	 */
	public final WeakReference<NewsRssFragment> fragmentRef;
	/**
	 * Filled only by doInBackground, and read in onPostExecute after that completes.
	 */
	public final ArrayList<NewsItem> items = new ArrayList<>();
	
	public NewsFetchTask(NewsRssFragment fragment) {
		fragmentRef = new WeakReference<>(fragment);
	}
	
	@Override
	public final void onPreExecute() {
		// Runs on the UI thread before doInBackground, and touches nothing when the fragment is
		// already gone.
		final NewsRssFragment fragment = fragmentRef.get();
		if(fragment != null) {
			fragment.swipeRefresh.setRefreshing(false);
			fragment.swipeRefresh.setEnabled(false);
			fragment.progressBar.setVisibility(View.VISIBLE);
			fragment.recyclerView.setVisibility(View.GONE);
			fragment.cardView.setVisibility(View.GONE);
			fragment.setMenuItemsVisible(false);
			if(fragment.activity != null) {
				if(fragment.activity.newsPage != null)
					fragment.activity.newsPage.setLoading(false);
			}
		}
	}
	
	/**
	 * Collects the item's direct category children, then returns true on the first match. With
	 * isContains, the category text must contain the tag, case-sensitively, so ["Arsenal"] matches
	 * "Arsenal FC". Otherwise it must equal the tag ignoring case, so ["arsenal"] matches only
	 * "Arsenal". Callers check that the array exists before calling.
	 */
	public static boolean hasMatchingCategory(JSONObject obj, Element item, boolean isContains) {
		final JSONArray jsonTags = obj.optJSONArray(isContains ? "tagContains" : "tags");
		final ArrayList<Element> xmlTags = new ArrayList<>();
		final NodeList nodeList = item.getChildNodes();
		Node node;
		for(int i = 0; i < nodeList.getLength(); i++) {
			node = nodeList.item(i);
			if(node.getNodeType() == Node.ELEMENT_NODE && node.getNodeName().equalsIgnoreCase("category"))
				xmlTags.add((Element) node);
		}
		for(int i = 0; i < jsonTags.length(); i++)
			for(final Element e : xmlTags) {
				if(isContains ?
						e.getTextContent().contains(jsonTags.optString(i)) :
						e.getTextContent().equalsIgnoreCase(jsonTags.optString(i))
				)
					return true;
			}
		return false;
	}
	
	/**
	 * Searches only direct element children and compares names ignoring case. It returns the first
	 * match's text, or an empty string when nothing matches.
	 */
	public static String getChildText(Element parent, String tagName) {
		final NodeList children = parent.getChildNodes();
		Node node;
		for(int i = 0; i < children.getLength(); i++) {
			node = children.item(i);
			if(node.getNodeType() == Node.ELEMENT_NODE) {
				if(node.getNodeName().equalsIgnoreCase(tagName))
					return node.getTextContent();
			}
		}
		return "";
	}
	
	/**
	 * The address a bundled feed (or an article a bundled feed links) is read from. The
	 * system property ffm2.news.base, when set, replaces the scheme and host (for example with
	 * "http://127.0.0.1:8080/"), keeping the path, so the feeds can be served from another place;
	 * otherwise the address is unchanged.
	 */
	public static String feedAddress(String url) {
		final String base = System.getProperty("ffm2.news.base");
		if(base == null || base.isEmpty()) return url;
		final java.net.URI uri = java.net.URI.create(url);
		final String path = uri.getRawPath() == null ? "" : uri.getRawPath();
		final String query = uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery();
		return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + path + query;
	}
	
	@Override
	public final Void doInBackground(Void... params) {
		// Pass 0 reads the bundled list and pass 1 the custom list. Items from both accumulate
		// before a single sort.
		for(int i = 0; i < 2; i++) {
			JSONArray blockedNews = null, rssList;
			if(i == 0) {
				final NewsRssFragment fragment = fragmentRef.get();
				// If the fragment is gone before the first pass, the task returns without fetching
				// or writing the cache.
				if(fragment == null) return null;
				rssList = AppDataStore.getNewsRssJson(fragment.activity);
			} else rssList = (AppDataStore.instance.getCustomNewsRss());
			try {
				// The block list is re-read on each pass. Any failure, including invalid JSON,
				// leaves it null, so nothing is blocked.
				String news = AppDataStore.instance.getRemoteConfig().f("blockedNews");
				blockedNews = new JSONArray(news);
			} catch(Exception ignored) { }
			for(int j = 0; j < rssList.length(); j++) {
				final JSONObject obj = rssList.optJSONObject(j);
				final String rssUrl = obj.optString("url");
				
				// A bundled feed is kept only when its URL is in the saved selection set. An
				// absent set counts as empty, which skips every bundled feed.
				if(i == 0 && !AppDataStore.instance.cachePreferences.getStringSet("DefaultNewsRssSelected",
						new HashSet<>()).contains(rssUrl)) continue;
				if(i == 1) {
					// The custom entry is looked up again by URL, ignoring case, and the first
					// match's selected flag decides; a missing flag reads as false.
					final JSONArray allCustomNews = AppDataStore.instance.getCustomNewsRss();
					boolean selected = false;
					for(int k = 0; k < allCustomNews.length(); k++) {
						final JSONObject currentObj = allCustomNews.optJSONObject(k);
						if(currentObj.optString("url").equalsIgnoreCase(rssUrl)) {
							selected = currentObj.optBoolean("selected");
							break;
						}
					}
					if(!selected) continue;
				}
				
				try {
					// Only bundled entries under this host take the JSON path. The same host in
					// the custom list goes through the RSS path.
					if(i == 0 && rssUrl.startsWith("https://api.premierleague.com")) {
						final retrofit2.Response response = AppDataStore.instance.getFootballApi().getUrl(feedAddress(rssUrl)).execute();
						final JSONObject json = new JSONObject(((ResponseBody) response.body()).string());
						final JSONArray content = json.optJSONArray("content");
						for(int k = 0; content != null && k < content.length(); k++) {
							try {
								final JSONObject obj1 = content.optJSONObject(k);
								// Links are built from each content id and passed through
								// feedAddress, so block-list entries must match the rewritten
								// form.
								final String link = feedAddress("https://www.premierleague.com/news/" + obj1.optString("id"));
								boolean isBlocked = false;
								if(blockedNews != null) {
									for(int l = 0; l < blockedNews.length(); l++) {
										if(blockedNews.optString(l).equalsIgnoreCase(link)) {
											isBlocked = true;
											break;
										}
									}
								}
								if(isBlocked) continue;
								Date pubDate;
								// First tries a literal trailing Z in UTC. On failure it tries a
								// numeric-offset pattern such as +0000, and if that also fails,
								// the exception drops only this item.
								try {
									final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
									sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
									pubDate = sdf.parse(obj1.optString("date"));
								} catch(ParseException e) {
									e.printStackTrace();
									final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
									pubDate = sdf.parse(obj1.optString("date"));
								}
								// 90L keeps the arithmetic in long: 90 × 86,400,000 =
								// 7,776,000,000 ms, which exceeds the int range.
								if(pubDate == null || System.currentTimeMillis() - pubDate.getTime() > 90L * 24 * 60 * 60 * 1000)
									continue;
								
								final JSONArray tags = obj1.optJSONArray("tags");
								// An item with any tag whose label equals this one, ignoring case,
								// is skipped.
								boolean isFpl = false;
								for(int l = 0; l < tags.length(); l++) {
									if(tags.optJSONObject(l).optString("label").equalsIgnoreCase("FPL Challenge")) {
										isFpl = true;
										break;
									}
								}
								if(isFpl) continue;
								
								final NewsItem newsItem = new NewsItem();
								newsItem.title = obj1.optString("title");
								newsItem.description = obj1.optString("description");
								newsItem.link = link;
								// The source is the feed entry's configured name, not a field of
								// the article.
								newsItem.source = obj.optString("name");
								newsItem.pubDate = pubDate.getTime();
								items.add(newsItem);
							} catch(Exception e) {
								e.printStackTrace();
							}
						}
					} else {
						final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
						// Each feed gets a fresh client with 10-second connect and read timeouts.
						clientBuilder.connectTimeout(10L, java.util.concurrent.TimeUnit.SECONDS);
						clientBuilder.readTimeout(10L, java.util.concurrent.TimeUnit.SECONDS);
						final OkHttpClient client = clientBuilder.build();
						final Request.Builder requestBuilder = new Request.Builder();
						String url;
						if(rssUrl == null) url = "";
						else {
							url = rssUrl.trim();
							// Prepend a scheme when the URL has none
							if(!url.isEmpty() && !url.matches("(?i)^[a-z][a-z0-9+.-]*://.*"))
								url = "http://".concat(url);
						}
						// Only bundled feeds are rewritten through feedAddress; custom URLs are
						// requested as entered.
						requestBuilder.url(i == 0 ? feedAddress(url) : url);
						requestBuilder.header("User-Agent", "Mozilla/5.0");
						final Request request = requestBuilder.build();
						
						// The response is closed on exit. A non-success status or missing body
						// adds nothing, and errors are printed before moving on to the next feed.
						try(final Response response = client.newCall(request).execute()) {
							if(response.isSuccessful() && response.body() != null) {
								final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
								// Do not resolve external entities from remote feeds
								try {
									factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
									factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
								} catch(ParserConfigurationException ignored) { }
								final NodeList nodes = factory.newDocumentBuilder()
										.parse(response.body().byteStream()).getElementsByTagName("item");
								for(int k = 0; k < nodes.getLength(); k++) {
									try {
										final Element item = (Element) nodes.item(k);
										final String link = getChildText(item, "link");
										boolean isBlocked = false;
										if(blockedNews != null) {
											for(int l = 0; l < blockedNews.length(); l++) {
												if(blockedNews.optString(l).equalsIgnoreCase(link)) {
													isBlocked = true;
													break;
												}
											}
										}
										if(isBlocked) continue;
										// A pubDate that is empty or in another format throws, and
										// only this item is dropped.
										final SimpleDateFormat sdf =
												new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.US);
										final Date pubDate = sdf.parse(getChildText(item, "pubDate"));
										if(pubDate == null || System.currentTimeMillis() - pubDate.getTime()
												> 90L * 24 * 60 * 60 * 1000) continue;
										// When both tags and tagContains are configured, an item
										// must pass both checks.
										if(obj.optJSONArray("tags") != null
												&& !hasMatchingCategory(obj, item, false)) continue;
										if(obj.optJSONArray("tagContains") != null
												&& !hasMatchingCategory(obj, item, true)) continue;
										final NewsItem newsItem = new NewsItem();
										newsItem.title = getChildText(item, "title");
										final String description = getChildText(item, "description");
										// Removes each anchor element together with its inner
										// text, case-insensitively. The lazy match removes
										// adjacent links separately.
										newsItem.description = description == null ? null :
												description.replaceAll("(?i)<a\\b[^>]*?>[\\s\\S]*?</a>", "");
										newsItem.link = link;
										newsItem.source = obj.optString("name");
										newsItem.pubDate = pubDate.getTime();
										items.add(newsItem);
									} catch(Exception e) {
										e.printStackTrace();
									}
								}
							}
						} catch(Exception e) {
							e.printStackTrace();
						}
					}
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
		}
		// Sorts once after both passes, so bundled and custom items are ordered together by the
		// comparator.
		Collections.sort(items, new CellComparator((byte) 14));
		
		final JSONArray jsonArray = new JSONArray();
		JSONObject jsonObject;
		for(final NewsItem item : items) {
			try {
				jsonObject = new JSONObject();
				jsonObject.put("title", item.title).put("description", item.description).put("link", item.link)
						.put("source", item.source).put("pubDate", item.pubDate);
			} catch(JSONException e) {
				e.printStackTrace();
				jsonObject = null;
			}
			if(jsonObject != null) jsonArray.put(jsonObject);
		}
		
		// The cache is replaced even when no feed returned items, in which case an empty array is
		// stored. apply writes asynchronously.
		final SharedPreferences.Editor editor = AppDataStore.instance.cachePreferences.edit();
		editor.putString("NewsRssData", jsonArray.toString());
		editor.apply();
		return null;
	}
	
	@Override
	public final void onPostExecute(Void result) {
		final NewsRssFragment fragment = fragmentRef.get();
		if(fragment != null) {
			// When the fragment's loadTask is cancelled, the progress bar stays visible and the
			// items are not delivered.
			if(fragment.loadTask != null && fragment.loadTask.isCancelled())
				return;
			fragment.progressBar.setVisibility(View.GONE);
			fragment.setMenuItemsVisible(true);
			fragment.swipeRefresh.setEnabled(true);
			fragment.updateList(items);
		}
	}
}
