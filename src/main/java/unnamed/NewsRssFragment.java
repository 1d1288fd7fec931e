/*
 * Shows news items from RSS feeds in a RecyclerView and lets the user pick bundled and custom
 * feeds through bottom sheets. onCreateView builds the screen once. On the first run it switches
 * on every bundled feed and opens the picker. Otherwise it either starts a NewsFetchTask when the
 * cached data is older than the remote-config interval, or rebuilds items from the cached JSON and
 * passes them to updateList. updateList chooses between a no-source card, an empty card and the
 * list. The selection, the cached items and the last load time live in the shared preferences of
 * AppDataStore.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsRssFragment extends BaseFragment {

    /**
     * Inflated once; later onCreateView calls return it as is, so the setup below runs only for
     * the first view.
     */
    public android.view.View rootView;
    public ActivityMain activity;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public ProgressBar progressBar;
    public TextView emptyText;
    public MaterialCardView cardView;
    /**
     * Set only on a first run; onDestroyView removes it from the activity's bottom sheet and
     * clears it.
     */
    public BottomSheetStateListener bottomSheetCallback;
    
    /**
     * The running NewsFetchTask, if any; onDestroyView cancels it.
     */
    public android.os.AsyncTask loadTask;

    /**
     * True when no source had been picked before this view and no fetch was in progress.
     */
    public boolean firstRun;

    public android.view.MenuItem addMenuItem;
    public android.view.MenuItem refreshMenuItem;
    public android.view.MenuItem disclaimerItem;

    /**
     * Any item may still be null if the menu has not been set up yet; null items are skipped.
     */
    public final void setMenuItemsVisible(boolean visible) {
        if (addMenuItem != null) addMenuItem.setVisible(visible);
        if (refreshMenuItem != null) refreshMenuItem.setVisible(visible);
        if (disclaimerItem != null) disclaimerItem.setVisible(visible);
    }

    @Override
    public final android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container) {
        // Assigned before the early return, so the field follows the current host even when the
        // cached view is reused.
        activity = (ActivityMain) getHostActivity();
        
        if (rootView != null) return rootView;

        String intentUrl = UrlHelper.getIntentUrl(activity, null, false);
        // A URL from the launching intent is handed to NewsUrlHandler before the layout is built.
        if (intentUrl != null) UrlHelper.handleUrl(activity, intentUrl, new NewsUrlHandler(this));

        rootView = inflater.inflate(R.layout.news_rss, container, false);

        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        swipeRefresh.setOnRefreshListener(new NewsRefreshListener(this));

        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        cardView = (MaterialCardView) rootView.findViewById(R.id.cardView);
        emptyText = (TextView) rootView.findViewById(R.id.no_news_text);
        // Size is given in pixels, at 1.2 times the shared base text size.
        emptyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize * 1.2f);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);

        // Passes the page height on once the page has been laid out.
        final HomeFragment2 page = activity.newsPage;
        NewsRefreshListener heightListener = new NewsRefreshListener(this);
        int height = page.measuredHeight;
        // A height of 0 means the page has not been measured yet, so delivery waits for a global
        // layout pass. Otherwise the known height is passed on at once.
        if (height == 0) {
            page.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutDispatcher(page, heightListener, (byte) 1));
        } else {
            heightListener.onHeight(height);
        }

        final SharedPreferences cache = AppDataStore.instance.preferences;
        // Read before the flag is written as true just below, so this holds the state from before
        // this view. Every later call sees true.
        final boolean sourceSelected = cache.getBoolean("newsRssSourceSelected", false);
        SharedPreferences.Editor editor = cache.edit();
        editor.putBoolean("newsRssSourceSelected", true);
        editor.apply();

        if (!sourceSelected) {
            JSONArray jsonArray = AppDataStore.getNewsRssJson(activity);
            // Copied because the set returned by getStringSet must not be modified. Every bundled
            // feed URL is added to any saved selection, so all default sources start switched on.
            Set<String> set = new HashSet<>(cache.getStringSet("DefaultNewsRssSelected", new HashSet<String>()));
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                String url = jsonObject.optString("url");
                set.add(url);
            }
            SharedPreferences.Editor editor2 = cache.edit();
            editor2.putStringSet("DefaultNewsRssSelected", set);
            editor2.apply();
        }

        // Both conditions must hold; a pending fetch suppresses the picker even on the first run.
        firstRun = sourceSelected == false & AppDataStore.instance.fetchInProgress == false;

        if (firstRun) {
            // Opens the source picker without canDismiss and listens to the bottom sheet's state.
            showSourceSelection(false);
            bottomSheetCallback = new BottomSheetStateListener(this, (byte) 2);
            BottomSheetBehavior callbacks = BottomSheetBehavior.from(activity.bottomSheetContainer);
            callbacks.addBottomSheetCallback(bottomSheetCallback);
        } else {
            // rssUpdate is in hours, so 6 gives 21,600,000 ms. With no saved timestamp the default
            // of 0 makes the elapsed time exceed any such interval, so a fetch starts.
            long interval = AppDataStore.instance.getRemoteConfig().getLong("rssUpdate") * 3600000L;
            long lastLoadMillis = cache.getLong("lastNewsRssDataLoadedTime", 0);

            if (System.currentTimeMillis() - lastLoadMillis > interval) {
                SharedPreferences.Editor editor2 = cache.edit();
                // The timestamp is stored before the task runs, so the next check waits a full
                // interval even if this fetch fails.
                editor2.putLong("lastNewsRssDataLoadedTime", System.currentTimeMillis());
                editor2.apply();
                loadTask = new NewsFetchTask(NewsRssFragment.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                JSONArray data2;
                try {
                    // Unreadable cached JSON is logged and treated as an empty list, which ends in
                    // the empty-state card.
                    data2 = new JSONArray(cache.getString("NewsRssData", "[]"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    data2 = new JSONArray();
                }
                ArrayList<NewsItem> array = new ArrayList<>();
                for (int i = 0; i < data2.length(); i++) {
                    NewsItem item = new NewsItem();
                    JSONObject itemJson = data2.optJSONObject(i);
                    // A null element still adds a NewsItem with unset fields, so the list keeps
                    // one item per cached element.
                    if (itemJson != null) {
                        item.title = itemJson.optString("title");
                        item.description = itemJson.optString("description");
                        item.link = itemJson.optString("link");
                        item.source = itemJson.optString("source");
                        item.pubDate = itemJson.optLong("pubDate");
                    }
                    array.add(item);
                }
                updateList(array);
            }
        }

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Needs activity as well as the callback, because the callback is registered on the
        // activity's bottom sheet container.
        if (bottomSheetCallback != null && activity != null) {
            BottomSheetBehavior.from(activity.bottomSheetContainer).removeBottomSheetCallback(bottomSheetCallback);
        }
        bottomSheetCallback = null;
        // cancel(true) allows the running fetch thread to be interrupted.
        if (loadTask != null) loadTask.cancel(true);
    }

    /**
     * Shows the list only if at least one source is enabled: a default URL present in the saved
     * selection, or a custom feed flagged selected. The custom list is read only when no default
     * qualifies. Any exception while reading it is logged and counts as none selected.
     */
    public final void updateList(ArrayList array) {
        AppDataStore data = AppDataStore.instance;
        SharedPreferences preferences = data.preferences;
        Set<String> defaultSet = preferences.getStringSet("DefaultNewsRssSelected", new HashSet<>());
        JSONArray defaultJson = AppDataStore.getNewsRssJson(activity);
        boolean anyVisibleSource = false;

        for (int i = 0; i < defaultJson.length(); i++) {
            JSONObject jsonObject = defaultJson.optJSONObject(i);
            if (defaultSet.contains(jsonObject.optString("url"))) {
                anyVisibleSource = true;
                break;
            }
        }

        if (!anyVisibleSource) {
            try {
                JSONArray customJson = AppDataStore.instance.getCustomNewsRss();
                for (int i = 0; i < customJson.length(); i++) {
                    JSONObject jsonObject = customJson.optJSONObject(i);
                    if (jsonObject.optBoolean("selected")) {
                        anyVisibleSource = true;
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // With no enabled source the card explains that, whether or not items were passed in.
        if (!anyVisibleSource) {
            cardView.setVisibility(android.view.View.VISIBLE);
            emptyText.setText(R.string.news_empty_state_no_source);
            return;
        }

        // Null and empty lists both hide the list and show the plain empty-state text.
        if (array == null || array.size() == 0) {
            recyclerView.setVisibility(android.view.View.GONE);
            cardView.setVisibility(android.view.View.VISIBLE);
            emptyText.setText(R.string.news_empty_state);
            return;
        }

        recyclerView.setVisibility(android.view.View.VISIBLE);
        // A new adapter is set on every call rather than updating the old one.
        recyclerView.setAdapter(new MultiTypeAdapter2(NewsRssFragment.this, array, (byte) 0));
    }

    /**
     * Builds an add form when originalJsonObject is null, and an edit form prefilled from it
     * otherwise. The save listener gets all three fields and their layouts.
     */
    public final void showEditDialog(final JSONObject originalJsonObject) {
        int childCount = 3;
        LayoutInflater inflater = LayoutInflater.from(activity);
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        TextInputLayout nameTextInputLayout = null;
        TextInputEditText nameEditText = null;
        TextInputLayout urlTextInputLayout = null;
        TextInputEditText urlEditText = null;
        TextInputLayout tagsTextInputLayout = null;
        TextInputEditText tagsEditText = null;

        // Three inflated fields in fixed order: index 0 is the name, 1 the URL and 2 the tags. The
        // URL and tags fields also get example helper text.
        for (int i = 0; i < childCount; i++) {
            android.view.View child = inflater.inflate(R.layout.edittext, null);
            TextInputLayout editTextInputLayout = (TextInputLayout) child.findViewById(R.id.textInputLayout_1);
            TextInputEditText editText = (TextInputEditText) child.findViewById(R.id.editText_1);

            if (i == 0) {
                nameTextInputLayout = editTextInputLayout;
                nameEditText = editText;
            } else if (i == 1) {
                urlTextInputLayout = editTextInputLayout;
                urlEditText = editText;
            } else {
                tagsTextInputLayout = editTextInputLayout;
                tagsEditText = editText;
            }

            if (i == 0) {
                editTextInputLayout.setHint(getString(R.string.news_hint_title));
            } else if (i == 1) {
                editTextInputLayout.setHint(getString(R.string.news_hint_url));
            } else if (i == 2) {
                editTextInputLayout.setHint(getString(R.string.news_hint_filter_tags));
            }

            if (i == 1) {
                editTextInputLayout.setHelperText(getString(R.string.news_hint_url_example));
            } else if (i == 2) {
                editTextInputLayout.setHelperText(getString(R.string.news_hint_tags_example));
            }

            if (originalJsonObject != null) {
                if (i == 0) {
                    editText.setText(originalJsonObject.optString("name"));
                } else if (i == 1) {
                    editText.setText(originalJsonObject.optString("url"));
                } else {
                    JSONArray tags = originalJsonObject.optJSONArray("tags");
                    if (tags != null && tags.length() > 0) {
                        // Tags are joined with a comma and a space, so ["sport","uk"] becomes
                        // "sport, uk".
                        String text = "";
                        for (int j = 0; j < tags.length(); j++) {
                            if (TextUtils.isEmpty(text) == false) text += ", ";
                            text += tags.optString(j);
                        }
                        editText.setText(text);
                    }
                }
            }

            linearLayout.addView(editTextInputLayout);
        }

        inflater = LayoutInflater.from(activity);
        LinearLayout bottomSheetLayout = (LinearLayout) inflater.inflate(R.layout.bottomsheet, null);

        TextView titleView = AppDataStore.createCenteredTextView(activity);
        titleView.setText(getString(originalJsonObject == null ? R.string.news_label_add_custom_link : R.string.news_label_edit_custom_link));

        LinearLayout titleLayout = (LinearLayout) bottomSheetLayout.findViewById(R.id.titleLayout);
        android.view.View child;
        titleLayout.addView(titleView);

        LinearLayout drawer = (LinearLayout) bottomSheetLayout.findViewById(R.id.bottom_drawer);
        drawer.addView(linearLayout);

        // With a root given and no attach flag, inflate attaches the buttons to bottomSheetLayout
        // and returns that root. child is therefore the whole sheet, and the lookups below search
        // all of it.
        child = (LinearLayout) inflater.inflate(R.layout.bottomsheet_buttons, bottomSheetLayout);

        Button saveButton = (Button) child.findViewById(R.id.btn2);
        saveButton.setText(getString(originalJsonObject == null ? R.string.news_content_desc_add_link : R.string.news_content_desc_edit_link));
        saveButton.setOnClickListener(new AddFeedClickListener(this, nameEditText, urlEditText, tagsEditText, nameTextInputLayout, urlTextInputLayout, originalJsonObject, tagsTextInputLayout));

        // Delete is wired only for an existing entry; in add mode its container is hidden.
        if (originalJsonObject != null) {
            Button deleteButton = (Button) child.findViewById(R.id.btn1);
            deleteButton.setText(getString(R.string.common_delete));
            deleteButton.setOnClickListener(new ClickDispatcher(this, urlTextInputLayout, originalJsonObject, (byte) 1));
        } else {
            child.findViewById(R.id.btn1Layout).setVisibility(android.view.View.GONE);
        }

        activity.showBottomSheet(bottomSheetLayout);
    }

    /**
     * Lists default and custom feeds as switches inside a bottom sheet. Toggles are only recorded,
     * per URL, in defaultChanged and customChanged, together with the shared removeSourceSelected
     * flag, which starts as canDismiss. Nothing is saved until the Apply button's handler reads
     * them; Cancel goes through NavigationClickListener.
     */
    public final void showSourceSelection(final boolean canDismiss) {
        final List<MaterialSwitch> switchViews = new ArrayList<>();
        final AtomicBoolean removeSourceSelected = new AtomicBoolean(canDismiss);
        final Map<String, Boolean> defaultChanged = new HashMap<>();
        final Map<String, Boolean> customChanged = new HashMap<>();

        LayoutInflater inflater = LayoutInflater.from(activity);
        final android.view.View view = inflater.inflate(R.layout.news_rss_selection, null);
        final LinearLayout defaultLayout = (LinearLayout) view.findViewById(R.id.defaultLayout);
        final LinearLayout customLayout = (LinearLayout) view.findViewById(R.id.customLayout);

        JSONArray sources = AppDataStore.getNewsRssJson(activity);
        for (int i = 0; i < sources.length(); i++) {
            JSONObject jsonObject = sources.optJSONObject(i);
            final MaterialSwitch materialSwitch = new MaterialSwitch(activity);
            switchViews.add(materialSwitch);
            final String url = jsonObject.optString("url");
            styleSwitch(jsonObject, materialSwitch, url);

            SharedPreferences cache = AppDataStore.instance.preferences;
            // A default switch starts on when its URL is in the saved selection; custom switches
            // use their own selected flag.
            Set<String> selectedUrls = cache.getStringSet("DefaultNewsRssSelected", new HashSet<>());
            materialSwitch.setChecked(selectedUrls.contains(url));
            materialSwitch.setOnCheckedChangeListener(new SwitchListener(defaultChanged, url, removeSourceSelected, (byte) 0));

            defaultLayout.addView(materialSwitch);
        }

        JSONArray customSources = AppDataStore.instance.getCustomNewsRss();
        for (int j = 0; j < customSources.length(); j++) {
            JSONObject jsonObject = customSources.optJSONObject(j);
            android.view.View inflate = inflater.inflate(R.layout.news_rss_selection_item, customLayout, false);
            MaterialSwitch materialSwitch = (MaterialSwitch) inflate.findViewById(R.id.switchMaterial);
            switchViews.add(materialSwitch);
            final String url = jsonObject.optString("url");
            styleSwitch(jsonObject, materialSwitch, url);
            materialSwitch.setChecked(jsonObject.optBoolean("selected"));
            materialSwitch.setOnCheckedChangeListener(new SwitchListener(customChanged, url, removeSourceSelected, (byte) 1));

            ImageButton editButton = (ImageButton) inflate.findViewById(R.id.imageButton);
            editButton.setImageDrawable(AppUiUtils.getTintedDrawable(activity, R.drawable.ic_action_edit, 0));
            // Each custom row's edit button receives that feed's JSON object.
            editButton.setOnClickListener(new ClickDispatcher(this, jsonObject, removeSourceSelected));
            customLayout.addView(inflate);
        }

        MaterialSwitch selectAllSwitch = (MaterialSwitch) view.findViewById(R.id.switch1);
        // Select-all starts on only if every switch is on. With no feeds at all, allMatch on an
        // empty stream gives true.
        selectAllSwitch.setChecked(switchViews.stream().allMatch(MaterialSwitch::isChecked));
        selectAllSwitch.setOnCheckedChangeListener(new SelectAllListener(switchViews, (byte) 1));

        view.findViewById(R.id.addBtn).setOnClickListener(new ActionClickListener2(this, removeSourceSelected, (byte) 5));

        inflater = LayoutInflater.from(activity);
        LinearLayout bottomSheetLayout = (LinearLayout) inflater.inflate(R.layout.bottomsheet, null);
        TextView titleTextView = AppDataStore.createCenteredTextView(activity);
        titleTextView.setText(getString(R.string.news_dialog_add_links_title));
        ((LinearLayout) bottomSheetLayout.findViewById(R.id.titleLayout)).addView(titleTextView);
        ((LinearLayout) bottomSheetLayout.findViewById(R.id.bottom_drawer)).addView(view);
        // The same attaching inflate as in showEditDialog, so the button lookups search the whole
        // sheet.
        android.view.View child = (LinearLayout) inflater.inflate(R.layout.bottomsheet_buttons2, bottomSheetLayout);
        android.view.View okButton = child.findViewById(R.id.btnApply);
        okButton.setOnClickListener(new ClickActionHandler(this, removeSourceSelected, defaultChanged, customChanged, (byte) 0));
        android.view.View cancelButton = child.findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(new NavigationClickListener(this, (byte) 7));

        activity.showBottomSheet(bottomSheetLayout);
    }

    /**
     * The switch label is the feed name. For most URLs it adds the URL at 0.8 size and, when tags
     * exist, a tags line at 0.7 size, both in the neutral text colour.
     */
    public final void styleSwitch(JSONObject jsonObject, MaterialSwitch materialSwitch, String url) {
        materialSwitch.setPadding(AppDataStore.padding, 0, 0, 0);
        materialSwitch.setMinimumHeight(AppDataStore.iconSize);
        materialSwitch.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize * 0.9f);
        materialSwitch.setTextColor(activity.getColor(AppDataStore.actionColorRes));

        StyledTextBuilder builder = new StyledTextBuilder(jsonObject.optString("name"));

        // URLs under this API prefix show the name alone, without URL or tags.
        if (!url.startsWith("https://api.premierleague.com")) {
            builder.appendStyled("\n" + url,
                    SpanFactory.relativeSize(0.8f),
                    SpanFactory.foregroundColor(activity.getColor(R.color.neutralTextColor)));

            JSONArray tags = jsonObject.optJSONArray("tags");
            if (tags != null && tags.length() > 0) {
                // start marks where the tag text begins, so the spans cover only that text; tags
                // ["a","b"] append "\nTags : a, b".
                int start = builder.length();
                for (int i = 0; i < tags.length(); i++) {
                    builder.appendText(i == 0 ? "\nTags : " : ", ");
                    builder.appendText(tags.optString(i));
                }
                builder.applySpans(start, builder.length(),
                        SpanFactory.relativeSize(0.7f),
                        SpanFactory.foregroundColor(activity.getColor(R.color.neutralTextColor)));
            }
        }

        materialSwitch.setText(builder);
    }

}
