/*
 * Wraps one untyped target object and a one-byte kind tag, and adapts that target to many
 * unrelated listener and helper interfaces. Each method casts target to the type it expects, so a
 * method works only on an instance whose constructor stored that type. The Bundle constructor
 * backs the notification-parameter readers, which all read values through getBundleString;
 * getJsonArrayValue feeds the vibration, light and localisation-argument parsers. Other
 * constructors build a key-interning map, an editable-text helper or a parse buffer. The remaining
 * callbacks forward to chat-list updates, bottom-navigation switching, ad mediation callbacks,
 * tree-node change events and descriptor parsing. Among the methods, only the three ad interaction
 * callbacks read kind.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.sdk.openadsdk.api.init.PAGBidCallback;
import com.bytedance.sdk.openadsdk.api.init.PAGBidError;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.HideViewOnScrollBehavior;
import com.melvaria.ffm2.R;
import com.melvaria.ffm2.models.ChatData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.MissingFormatArgumentException;
import java.util.UUID;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The interfaces share nothing but this object. Which of them makes sense depends on what target
 * holds, and calling a method on an instance built for another purpose ends in a
 * ClassCastException from the cast.
 */
public final class TaggedDelegate implements fo1, p04, uc0, d7, Callback, sf3, j33, f73, PAGAppOpenAdInteractionListener, PAGBidCallback, PAGRewardedAdInteractionListener {
    /**
     * Fixed at construction: 17 for the interning map, 24 for notification bundles, 3 and 2 for
     * the text helpers, and otherwise whatever byte the caller passes.
     */
    public final byte kind;
    /**
     * The only state besides kind; every method casts it to its own expected type at the point of
     * use.
     */
    public Object target;

    /**
     * Sets the builder's key equivalence to pk1.b and then builds the backing g23 map. The map
     * gets dh1.g when y31.h of the key strength and STRONG yields STRONG, and ma2.e when it yields
     * WEAK; any other result goes through wl6.b.
     */
    public TaggedDelegate(p13 mapMaker) {
        this.kind = (byte) 17;
        pk1 equivalence = pk1.b;
        // The equivalence may be set only once on a builder. A builder that already has one takes
        // the error path before any map is built.
        qk1 keyEquivalence = (qk1) mapMaker.c;
        if (keyEquivalence != null) {
            sa.o(iw0.B("key equivalence was already set to %s", keyEquivalence));
            throw null;
        }
        mapMaker.c = equivalence;
        int ignored = g23.j;
        x13 keyStrength = (x13) mapMaker.b;
        w13 strong = y13.STRONG;
        g23 internalMap;
        if ((y13) y31.h(keyStrength, strong) == strong) {
            internalMap = new g23(mapMaker, dh1.g);
        } else {
            if ((y13) y31.h((x13) mapMaker.b, strong) != y13.WEAK) {
                wl6.b();
                throw null;
            }
            internalMap = new g23(mapMaker, ma2.e);
        }
        this.target = internalMap;
    }

    /**
     * The getters read from a new Bundle made from data, so keys that the caller later adds to or
     * removes from its own bundle are not seen. A null bundle is reported under the name "data"
     * and never stored.
     */
    public TaggedDelegate(Bundle data) {
        this.kind = (byte) 24;
        if (data == null) {
            mq5.m("data");
            throw null;
        }
        Bundle copy = new Bundle(data);
        this.target = copy;
    }

    public TaggedDelegate(TextView textView) {
        this.kind = (byte) 3;
        this.target = new mi1(textView);
    }

    /**
     * Attaches an oi1 text watcher to the field and installs a shared editable factory. Both the
     * field and the watcher are kept in the lv0 helper that becomes target.
     */
    public TaggedDelegate(EditText editText) {
        this.kind = (byte) 2;
        lv0 helper = new lv0();
        helper.a = editText;
        oi1 watcher = new oi1(editText);
        helper.b = watcher;
        editText.addTextChangedListener(watcher);
        // Double-checked creation of the process-wide factory under the bi1.a lock, so concurrent
        // constructors build it only once. The DynamicLayout$ChangeWatcher class lookup is
        // attempted during that single creation, and any failure is swallowed, which leaves bi1.c
        // unset.
        if (bi1.b == null) {
            synchronized (bi1.a) {
                if (bi1.b == null) {
                    bi1 factory = new bi1();
                    try {
                        bi1.c = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, bi1.class.getClassLoader());
                    } catch (Throwable th) {
                    }
                    bi1.b = factory;
                }
            }
        }
        editText.setEditableFactory(bi1.b);
        this.target = helper;
    }

    /**
     * Only kind 14 gets a payload, a tm3 constructed with 10. Every other kind starts with a null
     * target, so methods that cast target will see null.
     */
    public TaggedDelegate(byte b) {
        this.kind = b;
        switch (b) {
            case 14:
                this.target = new tm3(10);
                return;
            default:
                this.target = null;
                return;
        }
    }

    public TaggedDelegate(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    /**
     * Static, so it reads the given bundle rather than target. It is true only when the short key
     * or its "gcm.notification." form holds exactly "1"; a value of "true" counts as unset here,
     * unlike in isTrueFlag.
     */
    public static boolean isNotificationFlagSet(Bundle bundle) {
        if (!"1".equals(bundle.getString("gcm.n.e"))) {
            if (!"1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Used only to shorten keys in log messages, by dropping the six-character prefix. For
     * example, "gcm.n.event_time" becomes "event_time". Keys without the prefix, including the
     * long "gcm.notification." form, come back unchanged.
     */
    public static String stripNotificationPrefix(String str) {
        if (!str.startsWith("gcm.n.")) {
            return str;
        }
        return str.substring(6);
    }

    /**
     * Reads key + "_loc_args" as a JSON array and turns each element into text with optString, so
     * ["a", 5] becomes {"a", "5"}. Returns null when the value is absent, empty or malformed.
     */
    public final Object[] getLocalizationArgs(String str) {
        JSONArray jsonArrayValue = getJsonArrayValue(str.concat("_loc_args"));
        if (jsonArrayValue == null) {
            return null;
        }
        String[] strArr = new String[jsonArrayValue.length()];
        for (int i = 0; i < strArr.length; i++) {
            strArr[i] = jsonArrayValue.optString(i);
        }
        return strArr;
    }

    /**
     * Looks up key + "_loc_key" with the same short-to-long prefix fallback that getBundleString
     * applies to every key.
     */
    public final String getLocalizationKey(String str) {
        return getBundleString(str.concat("_loc_key"));
    }

    /**
     * An absent or empty value returns null quietly. A non-numeric value such as "12x" is logged
     * and also yields null, so callers never see a NumberFormatException.
     */
    public final Long getEventTime() {
        String bundleString = getBundleString("gcm.n.event_time");
        if (!TextUtils.isEmpty(bundleString)) {
            try {
                return Long.valueOf(Long.parseLong(bundleString));
            } catch (NumberFormatException unused) {
                StringBuilder concat = new StringBuilder("Couldn't parse value of ").append(TaggedDelegate.stripNotificationPrefix("gcm.n.event_time"));
                concat.append("(");
                concat.append(bundleString);
                concat.append(") into a long");
                Log.w("NotificationParams", concat.toString());
            }
        }
        return null;
    }

    /**
     * Resolution order: a literal value under str2 wins outright. Otherwise the "_loc_key" value
     * names a string resource in package str, which is formatted with the "_loc_args" array when
     * one exists. A missing key, an unknown resource or too few format arguments all return null,
     * so the caller falls back to its default text.
     */
    public final String getLocalizedString(Resources resources, String str, String str2) {
        String bundleString = getBundleString(str2);
        if (!TextUtils.isEmpty(bundleString)) {
            return bundleString;
        }
        String localizationKey = getLocalizationKey(str2);
        if (TextUtils.isEmpty(localizationKey)) {
            return null;
        }
        // getIdentifier returns 0 when no resource matches, and that is the only not-found signal
        // checked here.
        int identifier = resources.getIdentifier(localizationKey, "string", str);
        if (identifier == 0) {
            StringBuilder concat = new StringBuilder(TaggedDelegate.stripNotificationPrefix(str2.concat("_loc_key"))).append(" resource not found: ");
            concat.append(str2);
            concat.append(" Default value will be used.");
            Log.w("NotificationParams", concat.toString());
            return null;
        }
        Object[] localizationArgs = getLocalizationArgs(str2);
        if (localizationArgs == null) {
            return resources.getString(identifier);
        }
        // Surplus arguments are ignored by Java formatting. Only a shortage raises
        // MissingFormatArgumentException, which is the one formatting exception caught.
        try {
            return resources.getString(identifier, localizationArgs);
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams", "Missing format argument for ".concat(String.valueOf(TaggedDelegate.stripNotificationPrefix(str2))) + ": " + Arrays.toString(localizationArgs) + " Default value will be used.", e);
            return null;
        }
    }

    public final UUID getUuid() {
        return d60.a;
    }

    public final int getDefaultPriority() {
        return 1;
    }

    /**
     * Every notification getter reads through here. An exact key is used when present; otherwise a
     * "gcm.n." key is retried in its "gcm.notification." form, so "gcm.n.title" falls back to
     * "gcm.notification.title". If neither form exists, the original key is queried and getString
     * yields null. This works only on a Bundle-backed instance.
     */
    public final String getBundleString(String str) {
        String str2;
        Bundle bundle = (Bundle) this.target;
        if (!bundle.containsKey(str) && str.startsWith("gcm.n.")) {
            if (!str.startsWith("gcm.n.")) {
                str2 = str;
            } else {
                str2 = str.replace("gcm.n.", "gcm.notification.");
            }
            if (bundle.containsKey(str2)) {
                str = str2;
            }
        }
        return bundle.getString(str);
    }

    /**
     * Accepts an array of at least two numbers. For example, [0, 200, 100] becomes {0, 200, 100}.
     */
    public final long[] getVibrateTimings() {
        JSONArray jsonArrayValue = getJsonArrayValue("gcm.n.vibrate_timings");
        if (jsonArrayValue == null) {
            return null;
        }
        try {
            // A one-element array is routed through the same logged rejection as a parse error and
            // returns null. Elements that are not numbers become 0 through optLong instead of
            // failing.
            if (jsonArrayValue.length() > 1) {
                long[] jArr = new long[jsonArrayValue.length()];
                for (int i = 0; i < jArr.length; i++) {
                    jArr[i] = jsonArrayValue.optLong(i);
                }
                return jArr;
            }
            throw new JSONException("vibrateTimings have invalid length");
        } catch (JSONException | NumberFormatException unused) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + jsonArrayValue + ". Skipping setting vibrateTimings.");
            return null;
        }
    }

    /**
     * Returns the canonical instance equal to str. If the map already holds an entry for str whose
     * key is non-null, that stored key is returned. Otherwise str is inserted with the o13.VALUE
     * marker and returned.
     */
    public final Object internKey(String str) {
        g23 internalMap = (g23) this.target;
        // The loop repeats while putIfAbsent reports an existing mapping, which happens when
        // another caller inserted the key between lookup and insert. The next pass then finds and
        // returns that stored key. A null str skips the lookup and goes straight to putIfAbsent.
        do {
            s13 entry;
            if (str == null) {
                entry = null;
            } else {
                int hash = internalMap.a(str);
                entry = internalMap.b(hash).b(hash, str);
            }
            if (entry != null) {
                Object key = entry.getKey();
                if (key != null) {
                    return key;
                }
            }
        } while ((o13) internalMap.putIfAbsent(str, o13.VALUE) != null);
        return str;
    }

    public final void releaseResources() {
        ((iy1) this.target).m.O();
    }

    /**
     * The error is always logged. It reaches listeners only when the dispatcher has a Handler,
     * which then runs a zm task built with tag 4 on that handler's thread.
     */
    public final void onAudioSinkError(Exception exc) {
        al2.Z("MediaCodecAudioRenderer", "Audio sink error", exc);
        bn dispatcher = ((r43) this.target).D0;
        Handler handler = dispatcher.a;
        if (handler != null) {
            handler.post(new zm(dispatcher, exc, (byte) 4));
        }
    }

    /**
     * Returns a copy that keeps only "from" and keys starting with "google.c.a.". Iterating the
     * original's key set while removing from the copy avoids changing the set being iterated.
     */
    public final Bundle copyFilteredBundle() {
        Bundle bundle = (Bundle) this.target;
        Bundle bundle2 = new Bundle(bundle);
        for (String str : bundle.keySet()) {
            if (!str.startsWith("google.c.a.") && !str.equals("from")) {
                bundle2.remove(str);
            }
        }
        return bundle2;
    }

    /**
     * offerings.getClass() throws NullPointerException for a null argument before any work is
     * done. The verbose message is logged only when so0.a is at or below VERBOSE in the enum's
     * order.
     */
    public final void prefetchOfferingImages(th3 offerings) {
        offerings.getClass();
        ((q72) this.target).j();
        vz2 level = vz2.VERBOSE;
        if (so0.a.compareTo(level) <= 0) {
            Log.v("[Purchases] - " + level.name(), "OfferingImagePreDownloader won't pre-download images");
        }
    }

    public final void onIgnoredEvent(be1 event) {
    }

    /**
     * An empty snapshot is returned as the same node. Otherwise a new li2 is built from
     * N(priority) applied to the snapshot, keeping the node's other two fields as they were.
     */
    @Override
    public final li2 a(li2 node, qf3 priority) {
        if (node.a.isEmpty()) {
            return node;
        }
        return new li2(node.a.N(priority), node.c, node.b);
    }

    /**
     * Square size of the button: icon size plus the smaller horizontal padding on both sides. For
     * example, icon 24 with paddings 16 and 20 gives 24 + 2 * 16 = 56.
     */
    @Override
    public final int b() {
        return ((ExtendedFloatingActionButton) this.target).getIconSize() + 2 * Math.min(((ExtendedFloatingActionButton) this.target).getPaddingStart(), ((ExtendedFloatingActionButton) this.target).getPaddingEnd());
    }

    /**
     * Results are matched to requests in launch order, because the head of the pending queue is
     * removed before anything else. An empty queue, or a fragment that can no longer be found by
     * its stored id, only produces a warning, and the result is dropped.
     */
    @Override
    public final void c(Object obj) {
        c7 result = (c7) obj;
        z02 fragmentManager = (z02) this.target;
        w02 launchInfo = (w02) fragmentManager.C.pollFirst();
        if (launchInfo == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        String who = launchInfo.a;
        int requestCode = launchInfo.b;
        Fragment fragment = fragmentManager.c.M(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
        } else {
            fragment.onActivityResult(requestCode, result.a, result.b);
        }
    }

    public final void onDroppedEvent(be1 event) {
    }

    @Override
    public final void e(o31 error) {
        String message = error.b;
        ThemeColors colors = AppUiUtils.formatCache;
    }

    @Override
    public final TaggedDelegate f() {
        return this;
    }

    /**
     * Removes the first list item whose chat id equals the snapshot's id and notifies the adapter
     * about that single position. When nothing matches, the list and adapter are left untouched.
     */
    @Override
    public final void g(e21 snapshot) {
        ChatFragment chatFragment = (ChatFragment) this.target;
        ThemeColors colors = AppUiUtils.formatCache;
        String chatId = snapshot.b.q();
        int i = 0;
        while (true) {
            if (i < chatFragment.listItems.size()) {
                int limit = ChatFragment.slowModeMillis;
                if (chatId.equals(((ChatData) chatFragment.listItems.get(i))._getChatId())) {
                    chatFragment.listItems.remove(i);
                    chatFragment.messageAdapter.notifyItemRemoved(i);
                    break;
                }
                i++;
            } else {
                break;
            }
        }
    }

    /**
     * The provider's getClass() call throws for a null provider before it is passed to km4.a.
     */
    @Override
    public final Object get() {
        nr1 provider = (nr1) ((e7) this.target).a;
        provider.getClass();
        km4 instance = km4.a;
        return km4.a(provider);
    }

    @Override
    public final ii2 getIndex() {
        return (ii2) this.target;
    }

    /**
     * Both start and end padding report the smaller of the button's two paddings, so layouts
     * always see symmetric padding.
     */
    @Override
    public final int getPaddingEnd() {
        return Math.min(((ExtendedFloatingActionButton) this.target).getPaddingStart(), ((ExtendedFloatingActionButton) this.target).getPaddingEnd());
    }

    @Override
    public final int getPaddingStart() {
        return Math.min(((ExtendedFloatingActionButton) this.target).getPaddingStart(), ((ExtendedFloatingActionButton) this.target).getPaddingEnd());
    }

    /**
     * Refuses navigation until player info and static data are loaded: it shows a connection error
     * and returns true. Otherwise it swaps the chosen page into the container and returns false. A
     * null listener target returns false without doing anything.
     */
    @Override
    public final boolean h(h73 menu, MenuItem menuItem) {
        BottomNavigationView.OnNavigationItemSelectedListener listener = (BottomNavigationView.OnNavigationItemSelectedListener) this.target;
        if (listener != null) {
            ActivityMain activityMain = ((ActivityCallback) listener).activity;
            AppDataStore dataStore = AppDataStore.instance;
            // The refusal is logged with which of the two pieces of data were present, for example
            // "entry=true static=false".
            if (dataStore.playerInfo == null || dataStore.getStaticData() == null) {
                sr1.a().b("nav refused entry=" + (dataStore.playerInfo != null) + " static=" + (dataStore.getStaticData() != null));
                activityMain.showConnectionError();
                return true;
            }
            int itemId = menuItem.getItemId();
            Fragment fragment = null;
            // Each page is created on first selection and cached on the activity, so repeated taps
            // reuse the same fragment instance. Pages that own a bar with a hide-on-scroll
            // behaviour show it again on arrival, so the bar is never left hidden from an earlier
            // scroll.
            if (itemId == R.id.page_1) {
                HomeFragment homeFragment = activityMain.pointsPage;
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
                fragment = homeFragment;
                activityMain.pointsPage = homeFragment;
            } else if (itemId == R.id.page_2) {
                LeagueState leagueState = activityMain.toolsPage;
                if (leagueState == null) {
                    leagueState = new LeagueState();
                }
                fragment = leagueState;
                activityMain.toolsPage = leagueState;
                HideViewOnScrollBehavior behavior = leagueState.scrollBehavior;
                if (behavior != null) {
                    behavior.show(leagueState.bottomBar);
                }
            } else if (itemId == R.id.page_3) {
                MatchFragment matchFragment = activityMain.gameweekPage;
                if (matchFragment == null) {
                    matchFragment = new MatchFragment();
                }
                fragment = matchFragment;
                activityMain.gameweekPage = matchFragment;
            } else if (itemId == R.id.page_4) {
                HomeFragment2 homeFragment2 = activityMain.newsPage;
                if (homeFragment2 == null) {
                    homeFragment2 = new HomeFragment2();
                }
                fragment = homeFragment2;
                activityMain.newsPage = homeFragment2;
                // The news page is told not to contribute options-menu items. Its nested chat
                // fragment's bar is shown only if that chat fragment has already been created.
                homeFragment2.setHasOptionsMenu(false);
                ChatFragment chatFragment = activityMain.newsPage.chatFragment;
                if (chatFragment != null) {
                    HideViewOnScrollBehavior behavior = chatFragment.bottomBarBehavior;
                    if (behavior != null) {
                        behavior.show(chatFragment.bottomBar);
                    }
                }
            } else if (itemId == R.id.page_5) {
                NavigationController navigationController = activityMain.moreToolsPage;
                if (navigationController == null) {
                    navigationController = new NavigationController();
                }
                fragment = navigationController;
                activityMain.moreToolsPage = navigationController;
                HideViewOnScrollBehavior behavior = navigationController.scrollBehavior;
                if (behavior != null) {
                    behavior.show(navigationController.bottomBar);
                }
            }
            FragmentManager fragmentManager = activityMain.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // commitAllowingStateLoss lets the switch happen even after the activity has saved its
            // state. In that case the change can be lost if the state is later restored.
            transaction.replace(R.id.fragment_container, fragment, null);
            transaction.commitAllowingStateLoss();
            AppUiUtils.hideKeyboardIfShown(activityMain);
            activityMain.showFriendRequests();
            // Logs a "screen_view" analytics event that names the activity class and the class of
            // the fragment just shown.
            Bundle bundle = new Bundle();
            bundle.putString("screen_class", activityMain.getClass().getSimpleName());
            bundle.putString("screen_name", fragment.getClass().getSimpleName());
            AppDataStore.logAnalyticsEvent(bundle, "screen_view");
            // The Handler is bound to the current thread's looper, so ActivityRunnable runs after
            // the current selection event has finished.
            new Handler().post(new ActivityRunnable(activityMain, (byte) 0));
            return false;
        }
        return false;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
    }

    @Override
    public final boolean j() {
        return false;
    }

    /**
     * Gives the same value as b(). m() uses it for both width and height.
     */
    @Override
    public final int k() {
        return ((ExtendedFloatingActionButton) this.target).getIconSize() + 2 * Math.min(((ExtendedFloatingActionButton) this.target).getPaddingStart(), ((ExtendedFloatingActionButton) this.target).getPaddingEnd());
    }

    /**
     * Replaces the matching item in place with the snapshot deserialized as ChatData, then
     * notifies only that position. The chat id is copied onto the new object so that later lookups
     * by id still find it.
     */
    @Override
    public final void l(e21 snapshot) {
        ChatFragment chatFragment = (ChatFragment) this.target;
        ThemeColors colors = AppUiUtils.formatCache;
        String chatId = snapshot.b.q();
        int i = 0;
        while (true) {
            if (i >= chatFragment.listItems.size()) {
                break;
            } else if (chatId.equals(((ChatData) chatFragment.listItems.get(i))._getChatId())) {
                ChatData chatData = (ChatData) snapshot.c(ChatData.class);
                chatData._setChatId(chatId);
                chatFragment.listItems.set(i, chatData);
                chatFragment.messageAdapter.notifyItemChanged(i);
                break;
            } else {
                i++;
            }
        }
    }

    @Override
    public final ViewGroup.LayoutParams m() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.target;
        return new ViewGroup.LayoutParams(k(), k());
    }

    @Override
    public final void n() {
        ThemeColors colors = AppUiUtils.formatCache;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            // The body is parsed only when the response is successful. Any failure is stored in
            // lastError and printed, never rethrown.
            if (response.isSuccessful()) {
                ((StatusFragment) this.target).populateTopTable(new JSONArray(((ResponseBody) response.body()).string()), false);
            }
        } catch (Exception e) {
            AppDataStore.instance.lastError = e;
            e.printStackTrace();
        }
    }

    /**
     * Kind 27 reads the mediation callback from a kl3 target, and every other kind reads it from a
     * yl3 target. A null callback turns the event into a no-op.
     */
    @Override
    public final void onAdClicked() {
        switch (this.kind) {
            case 27:
                MediationAdCallback mediationAdCallback = ((kl3) this.target).d;
                if (mediationAdCallback != null) {
                    mediationAdCallback.reportAdClicked();
                    return;
                }
                return;
            default:
                MediationAdCallback mediationAdCallback2 = ((yl3) this.target).d;
                if (mediationAdCallback2 != null) {
                    mediationAdCallback2.reportAdClicked();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAdDismissed() {
        switch (this.kind) {
            case 27:
                MediationAdCallback mediationAdCallback = ((kl3) this.target).d;
                if (mediationAdCallback != null) {
                    mediationAdCallback.onAdClosed();
                    return;
                }
                return;
            default:
                MediationAdCallback mediationAdCallback2 = ((yl3) this.target).d;
                if (mediationAdCallback2 != null) {
                    mediationAdCallback2.onAdClosed();
                    return;
                }
                return;
        }
    }

    /**
     * Reports the ad as opened before recording the impression, and both go to the same callback
     * held by the target.
     */
    @Override
    public final void onAdShowed() {
        switch (this.kind) {
            case 27:
                kl3 interstitialAd = (kl3) this.target;
                MediationAdCallback mediationAdCallback = interstitialAd.d;
                if (mediationAdCallback != null) {
                    mediationAdCallback.onAdOpened();
                    interstitialAd.d.reportAdImpression();
                    return;
                }
                return;
            default:
                yl3 rewardedAd = (yl3) this.target;
                MediationAdCallback mediationAdCallback2 = rewardedAd.d;
                if (mediationAdCallback2 != null) {
                    mediationAdCallback2.onAdOpened();
                    rewardedAd.d.reportAdImpression();
                    return;
                }
                return;
        }
    }

    /**
     * The bidding token collected by the SDK is passed through unchanged as the success signal.
     */
    @Override
    public final void onBiddingTokenCollected(String str) {
        ((SignalCallbacks) this.target).onSuccess(str);
    }

    /**
     * Converts the SDK's bid error into an AdError with the same code and message, under the
     * "com.pangle.ads" domain.
     */
    @Override
    public final void onBiddingTokenFailed(PAGBidError pAGBidError) {
        ((SignalCallbacks) this.target).onFailure(new AdError(pAGBidError.getCode(), pAGBidError.getMessage(), "com.pangle.ads"));
    }

    @Override
    public final void onUserEarnedReward(PAGRewardItem pAGRewardItem) {
        MediationRewardedAdCallback mediationRewardedAdCallback = ((yl3) this.target).d;
        if (mediationRewardedAdCallback != null) {
            mediationRewardedAdCallback.onUserEarnedReward();
        }
    }

    /**
     * A failed reward is only logged at debug level under the adapter's tag, and no mediation
     * callback is told about it.
     */
    @Override
    public final void onUserEarnedRewardFail(int i, String str) {
        AdError adError = new AdError(i, g96.m("Failed to reward user: ", str), "com.pangle.ads");
        Log.d(PangleMediationAdapter.TAG, adError.toString());
    }

    /**
     * Checks through y30.M that the new node uses this filter's index, then emits child events
     * into the accumulator. Code 1 ("removed") is emitted for old keys where newSnap.U is false.
     * Code 2 ("added") is emitted for new keys absent from the old snapshot. Code 4 ("changed",
     * with the previous value) is emitted for keys whose child differs. The new node is returned
     * whether or not an accumulator is given.
     */
    @Override
    public final li2 p(li2 oldNode, li2 newNode, sc0 accumulator) {
        ii2 index = (ii2) this.target;
        boolean z = true;
        if (newNode.c != index) {
            z = false;
        }
        qf3 newSnap = newNode.a;
        y30.M("Can't use IndexedNode that doesn't have filter's index", z);
        if (accumulator != null) {
            qf3 oldSnap = oldNode.a;
            for (hd3 child : (Iterable<hd3>) oldSnap) {
                if (!newSnap.U(child.a)) {
                    bd0 key = child.a;
                    li2 removed = li2.c(child.b);
                    accumulator.b(new da0(1, removed, key, null, null));
                }
            }
            // When T() holds for the new snapshot, its children are not walked, so only the
            // removal events are produced.
            if (!newSnap.T()) {
                for (hd3 child : (Iterable<hd3>) newSnap) {
                    bd0 key = child.a;
                    qf3 newChild = child.b;
                    if (oldSnap.U(key)) {
                        qf3 oldChild = oldSnap.L(key);
                        if (!oldChild.equals(newChild)) {
                            li2 changed = li2.c(newChild);
                            li2 previous = li2.c(oldChild);
                            accumulator.b(new da0(4, changed, key, null, previous));
                        }
                    } else {
                        li2 added = li2.c(newChild);
                        accumulator.b(new da0(2, added, key, null, null));
                    }
                }
            }
        }
        return newNode;
    }

    /**
     * An id that is already listed only clears the loading state. Otherwise the deserialized item
     * is added and the list is re-sorted by the az1 key. Then lastUpdateTime is taken from the
     * last item, the adapter is notified, the list scrolls to the top if it was already there, and
     * every pending flag is cleared.
     */
    @Override
    public final void q(e21 snapshot) {
        String chatId = snapshot.b.q();
        ChatFragment chatFragment = (ChatFragment) this.target;
        for (ChatData existing : (List<ChatData>) chatFragment.listItems) {
            if (chatId.equals(existing._getChatId())) {
                if (chatFragment.loading) {
                    chatFragment.setLoading(false);
                }
                return;
            }
        }
        ChatData chatData = (ChatData) snapshot.c(ChatData.class);
        chatData._setChatId(chatId);
        chatFragment.listItems.add(chatData);
        Collections.sort(chatFragment.listItems, Comparator.comparingLong(new az1((byte) 0)));
        int size = chatFragment.listItems.size();
        int i = ChatFragment.slowModeMillis;
        // Trimming happens in batches: once the list grows past 115 items it is cut back to the
        // first 100. For example, 116 items become 100, and positions 100 to 115 are reported as
        // removed.
        if (size > 115) {
            chatFragment.listItems = chatFragment.listItems.subList(0, 100);
            chatFragment.messageAdapter.notifyItemRangeRemoved(100, size - 100);
        }
        List list = chatFragment.listItems;
        chatFragment.lastUpdateTime = ((ChatData) list.get(list.size() - 1)).getTime();
        int i2 = 0;
        // Finds where the new item landed after sorting. If it was sorted past position 99 and
        // trimmed away, no insertion is reported.
        while (i2 < chatFragment.listItems.size()) {
            if (!chatId.equals(((ChatData) chatFragment.listItems.get(i2))._getChatId())) {
                i2++;
                continue;
            }
            chatFragment.messageAdapter.notifyItemInserted(i2);
            // A new item at the top while the floating button is visible (visibility 0) increments
            // the unread count kept as an Integer in the fabText tag, then refreshes the badge.
            if (i2 == 0 && chatFragment.fabView.getVisibility() == 0) {
                TextView textView = chatFragment.fabText;
                textView.setTag(Integer.valueOf(((Integer) textView.getTag()).intValue() + 1));
                ChatFragment.setUnreadBadge(chatFragment.fabText);
            }
            break;
        }
        if (chatFragment.layoutManager.findFirstVisibleItemPosition() == 0) {
            chatFragment.messageList.scrollToPosition(0);
        }
        chatFragment.setLoading(false);
        chatFragment.loadPending = false;
        chatFragment.updatePending = false;
    }

    @Override
    public final void r(h73 menu) {
    }

    /**
     * After checking that the node uses this filter's index, an update that is equal under S(path)
     * and equal in emptiness returns the node unchanged. Otherwise one event is recorded: removed
     * (1) for an empty new child, added (2) for an empty old child, or changed (4, with the
     * previous value). The node is then rebuilt with d(key, newChild).
     */
    @Override
    public final li2 s(li2 node, bd0 key, qf3 newChild, po3 path, rf3 source, sc0 accumulator) {
        ii2 index = (ii2) this.target;
        y30.M("The index must match the filter", node.c == index);
        qf3 snap = node.a;
        qf3 oldChild = snap.L(key);
        if (oldChild.S(path).equals(newChild.S(path)) && oldChild.isEmpty() == newChild.isEmpty()) {
            return node;
        }
        if (accumulator != null) {
            if (newChild.isEmpty()) {
                if (snap.U(key)) {
                    li2 removed = li2.c(oldChild);
                    accumulator.b(new da0(1, removed, key, null, null));
                } else {
                    // Removing a key that the snapshot lacks is accepted only when T() holds for
                    // the snapshot, and it emits no event.
                    y30.M("A child remove without an old child only makes sense on a leaf node", snap.T());
                }
            } else if (oldChild.isEmpty()) {
                li2 added = li2.c(newChild);
                accumulator.b(new da0(2, added, key, null, null));
            } else {
                li2 changed = li2.c(newChild);
                li2 previous = li2.c(oldChild);
                accumulator.b(new da0(4, changed, key, null, previous));
            }
        }
        // An empty child on a snapshot where T() holds leaves the node as it is instead of
        // rebuilding it.
        if (snap.T() && newChild.isEmpty()) {
            return node;
        }
        return node.d(key, newChild);
    }

    /**
     * Reads through getBundleString. Both "1" and "true" in any letter case count as set; null or
     * any other text is false.
     */
    public final boolean isTrueFlag(String str) {
        String bundleString = getBundleString(str);
        if (!"1".equals(bundleString)) {
            if (!Boolean.parseBoolean(bundleString)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Walks a list of tagged entries in descriptor.c. Each entry's end is its second t() value
     * plus data.b, and data.F(end) jumps there whatever the body read, so unknown tags are
     * skipped. The method returns the target list unless a tag-134 entry is found.
     */
    public final List parseCaptionTracks(yd5 descriptor) {
        List list = (b94) this.target;
        tm3 data = new tm3(descriptor.c);
        while (data.a() > 0) {
            int tag = data.t();
            int end = data.t() + data.b;
            // Each tag-134 entry starts a fresh list, so when there are several such entries, only
            // the last one's tracks are returned.
            if (tag == 134) {
                list = new ArrayList();
                // The count is the low five bits of the value. For example, 0xE2 & 31 gives 2
                // entries.
                int serviceCount = data.t() & 31;
                for (int i = 0; i < serviceCount; i++) {
                    String language = data.r(3, sb0.c);
                    int serviceFlags = data.t();
                    boolean z = true;
                    boolean isDigital = (serviceFlags & 128) != 0;
                    int accessibilityChannel = 1;
                    String mimeType = "application/cea-608";
                    // When bit 128 of serviceFlags is set, the track uses the cea-708 type with
                    // the low six bits as its channel. For example, 0x85 gives channel 5.
                    // Otherwise the track uses cea-608 with channel 1.
                    if (isDigital) {
                        accessibilityChannel = serviceFlags & 63;
                        mimeType = "application/cea-708";
                    }
                    byte flags = (byte) data.t();
                    data.G(1);
                    List initializationData = null;
                    if (isDigital) {
                        byte[] bArr = new byte[1];
                        // For cea-708 tracks only, bit 64 of the flags byte becomes a single
                        // initialization byte of 1 or 0. cea-608 tracks carry no initialization
                        // data.
                        if ((flags & 64) == 0) {
                            z = false;
                        }
                        bArr[0] = (byte) (z ? 1 : 0);
                        initializationData = Collections.singletonList(bArr);
                    }
                    rx1 formatBuilder = new rx1();
                    formatBuilder.l = u93.i(mimeType);
                    formatBuilder.d = language;
                    formatBuilder.E = accessibilityChannel;
                    formatBuilder.o = initializationData;
                    list.add(new sx1(formatBuilder));
                }
            }
            data.F(end);
        }
        return list;
    }

    public final i42 getNullIndex() {
        return null;
    }

    public final zd1 getDelegateTarget() {
        return (zd1) this.target;
    }

    /**
     * Parses with Integer.parseInt, so "42" gives 42. Values such as "4.2", or numbers beyond int
     * range, are logged and yield null, as does an absent or empty value.
     */
    public final Integer getIntValue(String str) {
        String bundleString = getBundleString(str);
        if (!TextUtils.isEmpty(bundleString)) {
            try {
                return Integer.valueOf(Integer.parseInt(bundleString));
            } catch (NumberFormatException unused) {
                StringBuilder concat = new StringBuilder("Couldn't parse value of ").append(TaggedDelegate.stripNotificationPrefix(str));
                concat.append("(");
                concat.append(bundleString);
                concat.append(") into an int");
                Log.w("NotificationParams", concat.toString());
            }
        }
        return null;
    }

    /**
     * Shared parser for the array-valued keys. Absent, empty and malformed values all return null,
     * and only a malformed value is logged.
     */
    public final JSONArray getJsonArrayValue(String str) {
        String bundleString = getBundleString(str);
        if (!TextUtils.isEmpty(bundleString)) {
            try {
                return new JSONArray(bundleString);
            } catch (JSONException unused) {
                StringBuilder concat = new StringBuilder("Malformed JSON for key ").append(TaggedDelegate.stripNotificationPrefix(str));
                concat.append(": ");
                concat.append(bundleString);
                concat.append(", falling back to default");
                Log.w("NotificationParams", concat.toString());
            }
        }
        return null;
    }

    /**
     * Expects exactly [color, int, int]. For example, ["#FF0000", 100, 200] gives {the parsed
     * color, 100, 200}. An array of any other length is rejected through the JSONException path.
     */
    public final int[] getLightSettings() {
        JSONArray jsonArrayValue = getJsonArrayValue("gcm.n.light_settings");
        if (jsonArrayValue == null) {
            return null;
        }
        int[] iArr = new int[3];
        try {
            if (jsonArrayValue.length() == 3) {
                int parseColor = Color.parseColor(jsonArrayValue.optString(0));
                // A color that parses to -16777216 is refused with the message "Transparent color
                // is invalid", and that message appears in the log.
                if (parseColor != -16777216) {
                    iArr[0] = parseColor;
                    iArr[1] = jsonArrayValue.optInt(1);
                    iArr[2] = jsonArrayValue.optInt(2);
                    return iArr;
                }
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            throw new JSONException("lightSettings don't have all three fields");
        } catch (IllegalArgumentException e) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArrayValue + ". " + e.getMessage() + ". Skipping setting LightSettings");
            return null;
        } catch (JSONException unused) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArrayValue + ". Skipping setting LightSettings");
            return null;
        }
    }
}
