package unnamed;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.divider.MaterialDivider;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvaria.ffm2.ActivityLogin;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.BaseApplication;
import com.melvaria.ffm2.R;
import com.melvaria.ffm2.models.ChatFavoriteLeague;
import com.melvaria.ffm2.models.ChatFavoriteTeam;
import com.melvaria.ffm2.models.LoginData;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public final class AppDataStore {
    public static int padding;
    public static int sizeUnit;
    public static int offsetUnit;
    public static int dividerWidth;
    public static final AppDataStore instance = new AppDataStore();
    public SharedPreferences prefs;
    public SharedPreferences cachePreferences;
    public JSONArray elementsArray;
    public JSONArray extraData;
    public HashMap cache;
    public ActionTarget chatMonitor;
    public String lastAccessed;
    public JSONObject bootstrapData;
    public CardViewDelegate apiClient;
    public FirebaseAnalytics analytics;
    public boolean subscribed;
    public boolean isLoading;
    public LoginData loginData;

    public Exception lastError;

    public LoginCallback loginListener;
    public AppHelper appHelper;
    public float density;
    public JSONObject bootstrap;
    public JSONArray cachedEventsArray;

    public String teamName = "";
    public String playerName = "";
    public String entryId = "";
    public String deadlineTime = "";
    public String language = "";
    public String labelText = "";
    public final Object lock = new Object();
    public boolean pendingRefresh = false;
    public boolean pendingUpdate = false;
    public boolean pendingSync = false;
    public final ArrayList openDialogs = new ArrayList<>();
    public String messageText = "";
    public WeakReference activityRef = new WeakReference<>(null);

    public final void initialize(BaseApplication application) {
        // prefs must exist before any read below. loadPreferences also sets cachePreferences.
        initPrefs(application);

        boolean b = prefs.getBoolean("subscribed", false);

        subscribed = b;
        loadPreferences(application);

        // cardUnit is read after prefs is set up and before the card sizes are derived from it.
        cardUnit = prefs.getInt("height", 50);
        updateCardSizes();

        if (android.os.Build.VERSION.SDK_INT >= 26) {
            String name;
            String id;
            NotificationManager notificationManager_ = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel;
            ArrayList<NotificationChannel> arrayList = new ArrayList<NotificationChannel>();
            for (int i = 0; i <= 8; i++) {
                name = "";
                id = "";
                switch (i) {
                    case 0:
                        name = application.getString(R.string.notification_channel_transfer_deadline);
                        id = "deadline";
                        break;
                    case 1:
                        name = application.getString(R.string.alerts_label_price);
                        id = "price";
                        break;
                    case 2:
                        name = application.getString(R.string.alerts_label_injury);
                        id = "injury";
                        break;
                    case 3:
                        name = application.getString(R.string.alerts_label_live_event);
                        id = "points";
                        break;
                    case 4:
                        name = application.getString(R.string.alerts_label_private_chats);
                        id = "private_chats";
                        break;
                    case 5:
                        name = application.getString(R.string.alerts_label_league_chats);
                        id = "league_chats";
                        // A continue inside this switch skips to the next loop pass, so no
                        // league_chats channel is created or renamed while loadChatStatus()
                        // returns 2.
                        if (ChatFragment.loadChatStatus() == 2) {
                            continue;
                        }
                        break;
                    case 6:
                        name = application.getString(R.string.alerts_label_friend_requests);
                        id = "friend_request";
                        break;
                    case 7:
                        name = application.getString(R.string.notification_channel_others);
                        id = "others";
                        break;
                    case 8:
                        name = application.getString(R.string.alerts_label_expected_price);
                        id = "expected_price";
                        break;
                }
                notificationChannel = notificationManager_.getNotificationChannel(id);

                // Channels are rebuilt when missing or when the stored name differs from the
                // current string, so a change of app language reaches the system settings.
                // Channels that already match are left out of the batch.
                if ((notificationChannel == null) || (!notificationChannel.getName().equals(name))) {
                    // Only deadline (i == 0) and points (i == 3) get high importance. The other
                    // seven use the default.
                    int importance = (i == 0) ? NotificationManager.IMPORTANCE_HIGH : (i == 3) ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_DEFAULT;
                    NotificationChannel channel = new NotificationChannel(id, name, importance);
                    channel.enableLights(true);
                    channel.setLightColor(Color.GREEN);
                    channel.enableVibration(true);
                    arrayList.add(channel);
                }
            }
            notificationManager_.createNotificationChannels(arrayList);
        }

        padding = (int) AppUiUtils.dpToPx(application, 5);

        XmlPullParser parser;
        try {
            parser = application.getResources().getXml(R.xml.remote_config_defaults);
            int event = parser.getEventType();

            String sxz;
            while (event != XmlPullParser.END_DOCUMENT) {
                // The defaults XML is scanned for the text node "ffmLeagueData". The first "value"
                // start tag after it holds the JSON, and parsing stops after that one value.
                if (event == XmlPullParser.TEXT && parser.getText().equals("ffmLeagueData")) {
                    //reached ffmLeagueData tag
                    while (event != XmlPullParser.END_DOCUMENT) {
                        if (event == XmlPullParser.START_TAG && parser.getName().equals("value")) {
                            parser.next();
                            sxz = parser.getText();

                            try {
                                bootstrapData = new JSONObject(sxz);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // getMiscJson() runs only when the value is not valid JSON and no
                                // bootstrapData was set before.
                                if (bootstrapData == null)
                                    getMiscJson();
                            }
                            break;
                        }
                        event = parser.next();
                    }
                    break;
                }
                event = parser.next();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        try {
            appHelper = new AppHelper(application);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    public static float baseTextSize;

    public final float getFontSize() {
        // Zero marks "not loaded yet", so the "font_size" preference is read on first use and then
        // cached in density. The default scale is 1.
        if (density == 0f) {
            float fontSize1;
            fontSize1 = prefs.getFloat("font_size", 1f);
            density = fontSize1;
        }
        return density;
    }

    public final void showAccountsSheet(BottomSheetActivity activity) {
        LayoutInflater inflater1 = LayoutInflater.from(activity);
        LinearLayout rootView1 = (LinearLayout) inflater1.inflate(R.layout.bottomsheet, null);
        TextView textView = createCenteredTextView(activity);
        // padding << 1 doubles the padding, for example 5 dp becomes 10 dp below the title.
        textView.setPadding(padding, padding, padding, padding << 1);
        textView.setText(activity.getString(R.string.common_accounts));
        ((LinearLayout) rootView1.findViewById(R.id.titleLayout)).addView(textView);

        LinearLayout bottom_drawer = rootView1.findViewById(R.id.bottom_drawer);

        // One row per stored account. An entry that fails to parse is skipped before its row is
        // added.
        for (String json : prefs.getStringSet("accounts", new HashSet<>())) {
            try {
                UserSettings account = UserSettings.fromJson(json);
                View child = LayoutInflater.from(activity).inflate(R.layout.account_item, bottom_drawer, false);
                bottom_drawer.addView(child);
                MaterialDivider divider = child.findViewById(R.id.divider);
                divider.setDividerColor(AppUiUtils.getDividerColor(activity));
                TextView account_text = ((TextView) child.findViewById(R.id.textView));
                account_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize * 1.2f);
                SpannableBuilder account_name = new SpannableBuilder();
                account_name.appendStyled(account.userName, SpanFactory.primary());
                account_name.appendText("\n");
                account_name.appendStyled(StringFormatter.formatEmail(account.email), SpanFactory.relativeSize(0.8f));

                account_text.setText(account_name);

                ImageButton account_button = (ImageButton) child.findViewById(R.id.button);
                // The active account shows a selected icon with no click action and is hidden from
                // accessibility. Every other account gets a remove button instead.
                if (instance.getStoredEmail(activity).equals(account.email)) {
                    account_button.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                    account_button.setImageDrawable(AppUiUtils.getTintedDrawable(activity, R.drawable.ic_account_selected, dividerWidth));
                } else {
                    Drawable selectedDrawable = activity.getDrawable(R.drawable.ic_account_remove);
                    selectedDrawable.setTint(activity.getColor(R.color.neutralTextColor));
                    account_button.setImageDrawable(selectedDrawable);
                    account_button.setOnClickListener(new ClickDispatcher(activity, account, child, (byte) 8));
                }

                // the active account is only selectable on the login screen
                if (!(activity instanceof ActivityLogin) && instance.getStoredEmail(activity).equals(account.email))
                    continue;

                child.setOnClickListener(new ActionClickListener2(activity, account, (byte) 13));

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        MaterialDivider divider = new MaterialDivider(activity);
        divider.setDividerColor(AppUiUtils.getDividerColor(activity));
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.bottomMargin = padding << 1;
        divider.setLayoutParams(linearLayoutParams);
        bottom_drawer.addView(divider);

        View addBtn = createLabelView(activity, activity.getString(R.string.account_add), R.drawable.ic_account_add);
        rootView1.addView(addBtn);
        addBtn.setOnClickListener(new ActivityClickListener(activity, (byte) 5));

        // Logout is offered only on ActivityMain and only while no fetch is in progress.
        if (activity instanceof ActivityMain && !instance.fetchInProgress) {
            View logoutBtn = createLabelView(activity, activity.getString(R.string.account_logout), R.drawable.ic_account_logout);
            rootView1.addView(logoutBtn);
            logoutBtn.setOnClickListener(new ActionClickListener2(this, activity, (byte) 14));
        }
        activity.showBottomSheet(rootView1);
    }

    public final void saveCustomNewsFeed(int action, String link, String title, String tags) {
        try {
            JSONArray customNewsRss = getCustomNewsRss();
            if (action == 1) {
                JSONObject new_json = new JSONObject();
                new_json.put("url", link);
                new_json.put("name", title);
                new_json.put("selected", true);
                if (!TextUtils.isEmpty(tags))
                    new_json.put("tags", splitToJsonArray(tags));
                customNewsRss.put(new_json);
            } else if (action == 2 || action == 3) {
                // Feeds match by URL ignoring case, and only the first match is changed. Action 2
                // removes it by rebuilding the array without index i. Action 3 renames it and
                // replaces or clears its tags.
                for (int i = 0; i < customNewsRss.length(); i++) {
                    JSONObject json = customNewsRss.optJSONObject(i);
                    if (json.optString("url").equalsIgnoreCase(link)) {
                        if (action == 2) {
                            JSONArray removedArray = new JSONArray();
                            try {
                                for (int j = 0, length = customNewsRss.length(); j < length; j++) {
                                    if (j != i) removedArray.put(customNewsRss.get(j));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            customNewsRss = removedArray;
                            break;
                        } else if (action == 3) {
                            json.put("name", title);
                            if (TextUtils.isEmpty(tags))
                                json.remove("tags");
                            else
                                json.put("tags", splitToJsonArray(tags));
                            break;
                        }
                    }
                }
            }
            // The list is written back for every action value, even when nothing matched. Any
            // exception before this line skips the save entirely.
            SharedPreferences.Editor editor = cachePreferences.edit();
            editor.putString("CustomNewsRssJson", customNewsRss.toString());
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //
    //
    // FIXTURES
    //
    //

    public final void refreshFutureFixtures() {
        AppDataStore store = AppDataStore.instance;
        try {
            // When the current event is the last one, nothing is left to fetch. An empty list is
            // cached instead, so stale fixtures are not shown.
            if (store.getCurrentEventId() == store.getEventCount()) {
                elementsArray = new JSONArray();
                SharedPreferences.Editor editor = cachePreferences.edit();
                editor.putString("FutureFixtures", elementsArray.toString());
                editor.apply();
                return;
            }
            ApiResponse futureFixtures = store.getApiService().getFutureFixtures().execute();
            if (!futureFixtures.rawResponse.isSuccessful()) {
                ResponseBody body = futureFixtures.errorBody;
                // An error body mentioning "updated" leaves both the in-memory and the cached
                // fixtures as they were. ResponseBody.string() consumes the body, so it can be
                // read only once.
                if (body != null && body.string().contains("updated")) {
                    return;
                }
            }
            elementsArray = AppUiUtils.groupByEvent(new JSONArray(((ResponseBody) futureFixtures.body).string()));
            SharedPreferences.Editor editor = cachePreferences.edit();
            editor.putString("FutureFixtures", elementsArray.toString());
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
            store.lastError = e;
            // Failures are kept in lastError and then passed to reportError(), which filters them.
            store.reportError();
        }
    }

    public final void saveFavouriteLeague(String type, String leagueType, String leagueName) {
        try {
            JSONObject fav_json = new JSONObject(getFavouriteLeagues());
            JSONObject fav_data = new JSONObject();
            fav_data.put("leagueType", leagueType);
            fav_data.put("leagueName", leagueName);
            // Keys take the form "f" + type, so saving the same type again overwrites the earlier
            // favourite. The local copy is saved first, and the chat database mirror is written
            // only while chat is active.
            fav_json.put("f" + type, fav_data);

            String s = fav_json.toString();
            SharedPreferences.Editor editor = cachePreferences.edit();
            editor.putString("favourite_leagues", s);
            editor.apply();
            if (ChatFragment.isStatusActive()) {
                ChatFavoriteLeague chatFavoriteLeague = new ChatFavoriteLeague();
                chatFavoriteLeague.leagueType = leagueType;
                chatFavoriteLeague.leagueName = leagueName;
                ChatFragment.getDatabase().child("favoriteLeagues").child(ChatFragment.currentUserId).child("f" + type).setValue(chatFavoriteLeague)
                        .addOnSuccessListener(new Preconditions2((byte) 25))
                        .addOnFailureListener(new Preconditions2((byte) 26));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final JSONArray getFutureFixtures() {
        try {
            // The cache is loaded lazily, once. If the stored string is empty or is not valid
            // JSON, elementsArray stays null and null is returned.
            if (elementsArray == null) {
                String stringValue = cachePreferences.getString("FutureFixtures", "[]");
                if (!TextUtils.isEmpty(stringValue)) {
                    elementsArray = new JSONArray(stringValue);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return elementsArray;
    }

    public final void loadGuestTeam() throws Exception {
        String guestTeamId = getGuestTeamId();
        if (TextUtils.isEmpty(guestTeamId)) {
            throw new Exception("guestTeamId is not set");
        }
        // A failed network fetch is tolerated when static data is already available.
        if (!fetchBootstrap() && getStaticData() == null) {
            throw new Exception("bootstrap-static could not be loaded");
        }
        ApiResponse response = getApiService().getGuestEntry(getAccessToken(), guestTeamId).execute();
        String string = ((ResponseBody) response.body).string();
        setEntry(string, false);
        entryId = guestTeamId;
        teamName = getEntry().optString("name");
        // The name is built as "first last". A missing part becomes an empty string around the
        // space.
        playerName = getEntry().optString("player_first_name") + " " + getEntry().optString("player_last_name");
    }

    public final void showDialog(AppDialog dialog) {
        Activity activity = AppUiUtils.findActivity(dialog.getContext());
        // Dialogs are not shown on a finishing or destroyed activity, because showing one there
        // fails with a bad window token. Only dialogs that were actually shown are tracked in
        // openDialogs.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        dialog.show();
        openDialogs.add(dialog);
    }

    public final void saveFavouriteTeam(String entryId, String teamName, String playerName) {
        try {
            JSONObject fav_json = new JSONObject(getFavouriteTeams());
            JSONObject fav_data = new JSONObject();
            fav_data.put("teamName", teamName);
            fav_data.put("userName", playerName);
            // Keys take the form "f" + entryId. A team saved again replaces its earlier name data.
            fav_json.put("f" + entryId, fav_data);

            String s = fav_json.toString();
            SharedPreferences.Editor editor = cachePreferences.edit();
            editor.putString("favourite_teams", s);
            editor.apply();
            if (ChatFragment.isStatusActive()) {
                ChatFavoriteTeam chatFavoriteTeam = new ChatFavoriteTeam();
                chatFavoriteTeam.teamName = teamName;
                chatFavoriteTeam.userName = playerName;
                ChatFragment.getDatabase().child("favoriteTeams").child(ChatFragment.currentUserId).child("f" + entryId).setValue(chatFavoriteTeam)
                        .addOnSuccessListener(new Preconditions2((byte) 19))
                        .addOnFailureListener(new Preconditions2((byte) 20));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final AppDialog createConnectionErrorDialog(Context context, DialogInterface.OnClickListener neutralListener) {
        AppDialog dialog = new DialogBuilder(context).create();
        dialog.setTitle(context.getString(R.string.common_connection_problem_title));
        dialog.setMessage(context.getString(R.string.common_try_again_later));
        // The report handler always receives a listener and falls back to a default one when none
        // is passed. The neutral button gets the caller's listener as passed.
        DialogInterface.OnClickListener okListener = neutralListener == null ? new DialogButtonListener((byte) 24) : neutralListener;
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, dialog.getContext().getString(R.string.common_button_ok), neutralListener);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, dialog.getContext().getString(R.string.common_button_report_issue), new DialogClickHandler2(this, okListener, (byte) 2));
        instance.showDialog(dialog);
        // AlertDialog buttons exist only after show(), so the long-click handler is attached
        // afterwards.
        Button reportBtn = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        reportBtn.setOnLongClickListener(new LongClickHandler(this, context, (byte) 3));
        return dialog;
    }

    public final void loadPreferences(Context context) {
        // prefs must already be set by initPrefs. Mode 0 is Context.MODE_PRIVATE.
        lastAccessed = prefs.getString("last_accessed", "");
        SharedPreferences sharedPreferences = context.getSharedPreferences(FormatUtil.stringAt(3), 0);
        cachePreferences = sharedPreferences;
    }

    public final void showDisclaimer(Context context, String extra, String key) {
        AppDialog dialog = new DialogBuilder(context).create();
        dialog.setTitle(context.getString(R.string.common_disclaimer_title));
        View disclaimerView = LayoutInflater.from(context).inflate(R.layout.news_disclaimer, null);
        dialog.setView(disclaimerView);
        CheckBox checkBox = disclaimerView.findViewById(R.id.checkBox);
        // The checkbox starts ticked when the key has never been stored.
        checkBox.setChecked(prefs.getBoolean(key, true));
        TextView textView = disclaimerView.findViewById(R.id.message);
        textView.setText(key.equalsIgnoreCase("chat_disclaimer_dont_show_again") ? R.string.chat_disclaimer : R.string.news_disclaimer);
        // The positive button reads "proceed" when extra is given and "ok" otherwise.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, dialog.getContext().getString(extra == null ? R.string.common_button_ok : R.string.common_button_proceed), new DisclaimerClickListener(this, key, checkBox, extra, context));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, dialog.getContext().getString(R.string.common_button_cancel), new CloseClickListener((byte) 27));
        instance.showDialog(dialog);
    }

    public final void parseBootstrap(String json) throws JSONException {
        AppDataStore store = AppDataStore.instance;
        store.setStaticFantasy(json, true);
        store.cachedEventsArray = store.getStaticData().optJSONArray("teams");
        findNextEventId();
        loadCurrentEvent();
        // 38 is the fallback when the static data has no "events" array. Otherwise the count is
        // that array's length.
        eventCount = 38;
        if (store.getStaticData() != null) {
            JSONArray events = store.getStaticData().optJSONArray("events");
            if (events != null) {
                eventCount = events.length();
            }
        }
        // getViewHeight() is treated as a 1-based event number and must lie between 1 and the
        // event count. For example, 5 reads events[4].deadline_time, while 0 or 39 of 38 leaves
        // deadlineTime unchanged.
        if (store.getViewHeight() > 0 && store.getViewHeight() <= store.getEventCount()) {
            store.deadlineTime = store.getStaticData().optJSONArray("events").optJSONObject(store.getViewHeight() - 1).optString("deadline_time");
        }
    }

    public final void saveAccount(UserSettings userSettings) {
        // The set returned by getStringSet must not be modified, so it is copied before the
        // existing entry for this email is replaced.
        Set<String> accounts = prefs.getStringSet("accounts", new HashSet<>());
        HashSet<String> filtered = new HashSet<>(accounts);
        for (String storedAccount : filtered) {
            try {
                UserSettings existing = UserSettings.fromJson(storedAccount);
                if (userSettings.email.equals(existing.email)) {
                    // Removing from the set being iterated is allowed only because the loop breaks
                    // right after. At most one entry per email is replaced, and entries that fail
                    // to parse are kept.
                    filtered.remove(storedAccount);
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        filtered.add(userSettings.toJSON().toString());
        prefs.edit().putStringSet("accounts", filtered).apply();
    }

    public final String getGuestTeamId() {
        try {
            // Leading and trailing spaces are trimmed. A missing key or any other failure yields
            // "", which loadGuestTeam rejects.
            String guestTeamId1 = getAccountApi().getString("guestTeamId");
            return guestTeamId1.trim();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public final boolean fetchBootstrap() {
        try {
            ApiResponse response = instance.getApiService().getBootstrapStatic().execute();
            ResponseBody data = (ResponseBody) response.body;
            // Fixtures are refreshed only after the bootstrap parses. refreshFutureFixtures
            // catches its own errors, so it never turns this result into false.
            parseBootstrap(data.string());
            refreshFutureFixtures();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            lastError = e;
            return false;
        }
    }

    public int eventCount = -1;

    //
    //
    // LAYOUT SIZE
    //
    //

    public int cardUnit = 0;

    public final int getScaledHeight() {
        // cardUnit 0 means not loaded, with a default of 50. The result is scaled by the font
        // size, for example 50 × 1.2 = 60.
        if (cardUnit == 0) {
            cardUnit = prefs.getInt("height", 50);
            updateCardSizes();
        }
        return (int) (cardUnit * getFontSize());
    }

    public final ArrayList<ChipInfo2> chips = new ArrayList<>();

    public final void upsertChip(ChipInfo2 chipInfo) {
        for (int i = 0; i < chips.size(); ++i) {
            // A chip with an existing chipName is replaced at its position. New names are appended
            // at the end.
            if (chips.get(i).chipName.equals(chipInfo.chipName)) {
                chips.set(i, chipInfo);
                return;
            }
        }
        chips.add(chipInfo);
    }

    public int layoutMode = 1;

    public int retryCount2 = 0;

    public int errorCount = 0;

    public boolean dataLoaded = false;
    public boolean fetchInProgress = false;

    public final void reportError() {
        if (lastError != null
                && (dataLoaded || !isCausedBy(lastError, IOException.class))) {
            CrashReporter.getInstance().recordException(lastError);
        }
    }
}
