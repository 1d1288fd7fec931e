/*
 * Manages the app's ads: banners, interstitials, app open ads and a native ad, plus consent, SDK
 * start-up and ad analytics. initialize must run first: it parses the remote "adData" JSON into
 * four AdConfig values, starts the ad SDKs through fetchAdConfig, and registers this object as a
 * process lifecycle observer. setupBanner then builds the bottom banner for a screen. Navigation
 * calls showInterstitial, and onStart and onPause load or show app open ads when the app comes
 * back or goes away. Shown-ad counts per session are kept in SharedPreferences and decide in
 * checkAdCounts whether chat is turned off. Most state lives in public fields of one shared
 * instance that the static helpers read directly.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.AppLovinExtras;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewConfiguration;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.internal.measurement.zzez;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvaria.ffm2.ActivityChat;
import com.melvaria.ffm2.ActivityLogin;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.ActivitySquadSelection;
import com.melvaria.ffm2.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves the whole process. It is added to ProcessLifecycleOwner in initialize, so
 * its onStart and onPause follow the app entering and leaving the foreground, not any single
 * activity.
 */
public final class AdManager implements DefaultLifecycleObserver {

    /**
     * Caps the retry chain in fetchAdConfig. With a 15 s base that doubles each time, the delays
     * are 15, 30, 60, 120 and 240 seconds, 465 seconds in all, before onStart restarts the chain.
     */
    private static final int MAX_AD_RETRIES = 5;
    /**
     * 14400000 ms is 4 hours. onStart discards an app open ad loaded longer ago than this and
     * loads a new one.
     */
    private static final long APP_OPEN_EXPIRY_MS = 14400000L;
    /**
     * 3600000 ms is 1 hour. An interstitial older than this is dropped in showInterstitial and
     * onStart and never shown.
     */
    private static final long INTERSTITIAL_EXPIRY_MS = 3600000L;
    /**
     * Compared exactly with each adapter response's class name in logPangleAuction to find that
     * one source's result.
     */
    private static final String ADAPTER_CLASS_NAME = "com.google.ads.mediation.pangle.PangleMediationAdapter";

    /**
     * Created by getInstance. The static helpers read it directly and treat null as "no ads here"
     * rather than creating it.
     */
    public static AdManager instance;

    /**
     * Formats whose auction event was already logged. It is guarded by synchronizing on the set
     * itself, so each format is logged once per process.
     */
    public final EnumSet<AdFormat> shownFormats = EnumSet.noneOf(AdFormat.class);

    /**
     * Start of the current counting session in ms. 0 means no session is counted, either because
     * the screen is not main or login or because it finished. incrementAdCount and onPause do
     * nothing while it is 0.
     */
    public long adCountStartTime;
    /**
     * Shown-ad counts per session, oldest first. After initialize it holds at most three entries,
     * and the last entry is the session now running.
     */
    public ArrayList<Integer> adCounts;
    /**
     * Blocks interstitials, app open ads and the exit dialog next to the subscribed check. The
     * banner paths do not test it.
     */
    public boolean adFree;

    public int bannerMode = 1;// 1 = social view, 2 = custom banner, 3 = AppLovin banner
    /**
     * Volatile so every thread sees a banner load in flight. loadBanner sets it, and setupBanner
     * and cleanup clear it. While it is set, further loadBanner calls return at once.
     */
    public volatile boolean bannerPending;
    public CustomBannerView customBannerView;
    public MaxAdView bannerAdView;
    /**
     * Cached anchored size. setupBanner recomputes it, and getBannerHeight fills it when it is
     * still null.
     */
    public BannerSize adSize;
    public LinearLayout bannerContainer;
    public Handler bannerRefreshHandler;
    public AdConfig bannerConfig;
    /**
     * Start point for both the interstitial cooldown and the app open cooldown in onStart.
     */
    public long lastInterstitialTime;
    public long lastShownTime;
    /**
     * eligible must be true and the store initialized before logAdEligibility sends its one event.
     */
    public boolean eligible;
    public boolean eligibleLogged;
    /**
     * Once set, logAdShown logs nothing more for the rest of the process.
     */
    public boolean adShownLogged;

    /**
     * Advanced by getFrequencyDelay. showInterstitial compares it with the remote "subscribeAfter"
     * value to decide when to offer a subscription.
     */
    public int interstitialCount;
    public ads_mobile_sdk.or1 adMobInterstitialAd;
    public MaxInterstitialAd appLovinInterstitialAd;
    /**
     * Load moment of adMobInterstitialAd, measured against INTERSTITIAL_EXPIRY_MS.
     */
    public long adLoadTime;
    public Handler interstitialHandler;
    public AdConfig interstitialConfig;

    /**
     * Set before an app open load starts. It blocks loadAppOpenAd and the app open branch of
     * onStart until it is cleared.
     */
    public boolean appOpenLoading;
    public int appOpenCount;
    public ads_mobile_sdk.nl appOpenAd;
    /**
     * Load moment of appOpenAd, measured against APP_OPEN_EXPIRY_MS.
     */
    public long appOpenLoadTime;
    public Handler appOpenHandler;
    public AdConfig appOpenConfig;

    public AdConfig nativeConfig;
    public int nativeCount;
    public ads_mobile_sdk.y42 nativeAd;
    public long nativeLoadTime;
    public Handler nativeHandler;
    public Handler adCountHandler;
    public ConsentInformation consentInformation;
    public ConsentForm consentForm;
    /**
     * Set before the init task is submitted, so repeated fetchAdConfig calls request consent and
     * SDK start-up only once.
     */
    public volatile boolean consentRequested;
    /**
     * Same once-only guard as consentRequested, for the AppLovin SDK start.
     */
    public volatile boolean appLovinInitRequested;
    /**
     * Keeps initialize from adding this observer to the process lifecycle a second time.
     */
    public boolean analyticsRegistered;
    public Handler retryHandler;
    /**
     * Exponent of the retry delay in fetchAdConfig. onStart sets it back to 0 once it has reached
     * MAX_AD_RETRIES.
     */
    public int retryCount;
    public View socialView;
    public View proButton;
    public TextView subscribeButton;
    public boolean chatVisible;
    /** Set once a banner was taken away (subscription); the screens keep no banner space. */
    public boolean bannerRemoved;
    /** Set by the main screen right before initialize. */
    public boolean started;

    /** True while a banner sits at the bottom of this activity's screen. */
    public static boolean isBannerShown(Activity activity) {
        // The height test tells a live banner from one taken away by removeBanner, which sets the
        // height to 0. The activity test stops another screen from claiming the container's
        // banner.
        AdManager manager = instance;
        return manager != null && !AppDataStore.instance.subscribed && manager.bannerContainer != null
                && AppUiUtils.findActivity(manager.bannerContainer.getContext()) == activity
                && manager.bannerContainer.getLayoutParams().height > 0;
    }

    /** The exit dialog on back carries a native ad, so it is shown only where ads are. */
    public static boolean isExitDialogEnabled(Activity activity) {
        // nativeConfig stays null until initialize has parsed "adData", so no exit dialog is
        // offered before that.
        AdManager manager = instance;
        return manager != null && isAdScreen(activity) && !manager.adFree
                && manager.nativeConfig != null && manager.nativeConfig.enabled;
    }

    /** With no banner under it, the bottom navigation takes the bottom inset itself. */
    public final void bindActivity(ActivityMain activity) {
        // The left, top and right padding are kept. Only the bottom padding is set to the current
        // bottom inset.
        if (activity.bottomNavigation != null && !isBannerShown(activity)) {
            activity.bottomNavigation.setPadding(
                    activity.bottomNavigation.getPaddingLeft(),
                    activity.bottomNavigation.getPaddingTop(),
                    activity.bottomNavigation.getPaddingRight(),
                    AppDataStore.instance.currentState.bottom);
        }
    }

    /** A banner pads itself by the bottom inset, so views above it need no inset padding. */
    public static boolean shouldSkipPadding(Context context) {
        // When the context is not backed by an activity, this returns false and the caller pads
        // itself.
        Activity activity = AppUiUtils.findActivity(context);
        return activity != null && isBannerShown(activity);
    }

    /** How far the banner reaches up from the bottom of the screen, as a negative offset. */
    public final int getBannerOffset(Activity activity) {
        // For example, a banner height of 156 px gives -156.
        return -getBannerHeight(activity);
    }

    /** After the subscription state changed: a subscriber's banner is removed, else it loads again. */
    public final void refresh() {
        // Before setupBanner has run there is no banner to remove or reload.
        if (bannerContainer == null) {
            return;
        }
        Activity activity = AppUiUtils.findActivity(bannerContainer.getContext());
        // Removal needs a BottomSheetActivity so the screen's own views can be re-padded. A
        // non-subscriber goes through loadBanner, which returns on its own while a load is
        // pending.
        if (AppDataStore.instance.subscribed) {
            if (activity instanceof BottomSheetActivity) {
                removeBanner((BottomSheetActivity) activity);
            }
        } else {
            loadBanner();
        }
    }

    /** Kept so an app open ad is not shown over the chat. */
    public final void setChatVisible(boolean visible) {
        chatVisible = visible;
    }

    /** Logs the ad eligibility once the task now running (the screen's start) is done. */
    public final void setEligibilityAfterTask() {
        // Posting to the main looper defers the check until the message now running, such as the
        // screen's start, is done. logAdEligibility still returns early if the store is not yet
        // initialized.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                logAdEligibility();
            }
        });
    }

    public static void applyConsent(boolean granted) {
        // Only AD_USER_DATA is put in the map. The other three lookups below find nothing, so the
        // bundle carries only the "ad_user_data" key.
        EnumMap<AnalyticsConsentType, AnalyticsConsentStatus> prefs = new EnumMap<>(AnalyticsConsentType.class);
        AnalyticsConsentStatus status = granted ? AnalyticsConsentStatus.GRANTED : AnalyticsConsentStatus.DENIED;
        AnalyticsConsentType userData = AnalyticsConsentType.AD_USER_DATA;
        // only the ad user data consent is set here
        prefs.put(userData, status);
        FirebaseAnalytics analytics = AppDataStore.instance.analytics;
        Bundle bundle = new Bundle();
        AnalyticsConsentStatus adStorage = prefs.get(AnalyticsConsentType.AD_STORAGE);
        if (adStorage != null) {
            // Each status is written by ordinal: 0 as "granted", 1 as "denied", and any other
            // ordinal writes no key. For example, applyConsent(true) stores GRANTED and adds
            // "ad_user_data" = "granted".
            int ordinal = adStorage.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    bundle.putString("ad_storage", "denied");
                }
            } else {
                bundle.putString("ad_storage", "granted");
            }
        }
        AnalyticsConsentStatus analyticsStorage = prefs.get(AnalyticsConsentType.ANALYTICS_STORAGE);
        if (analyticsStorage != null) {
            int ordinal = analyticsStorage.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    bundle.putString("analytics_storage", "denied");
                }
            } else {
                bundle.putString("analytics_storage", "granted");
            }
        }
        AnalyticsConsentStatus adUserData = prefs.get(userData);
        if (adUserData != null) {
            int ordinal = adUserData.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    bundle.putString("ad_user_data", "denied");
                }
            } else {
                bundle.putString("ad_user_data", "granted");
            }
        }
        AnalyticsConsentStatus adPersonalization = prefs.get(AnalyticsConsentType.AD_PERSONALIZATION);
        if (adPersonalization != null) {
            int ordinal = adPersonalization.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    bundle.putString("ad_personalization", "denied");
                }
            } else {
                bundle.putString("ad_personalization", "granted");
            }
        }
        // The finished bundle is passed on wrapped in a ConsentBundleTask. Keys that were never
        // put in are not part of it.
        zzez measurement = analytics.a;
        measurement.c(new ConsentBundleTask(measurement, bundle, (byte) 1));
    }

    /**
     * Builds the request settings from the stored age band. Content rating stays unspecified and
     * privacy treatment stays at its default.
     */
    public static AdRequestConfig buildRequestConfiguration(Context context) {
        List<String> testDeviceIds = Arrays.asList("", "");

        SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // The band defaults to 0 when nothing was stored, which gives UNSPECIFIED. For example,
        // band 3 gives CHILD, band 2 gives TEEN, and bands 0, 1 and 4 give UNSPECIFIED.
        int age = prefs.getInt("ageSignalsBand", 0);
        AgeTag tagForUnder = age == 3 ? AgeTag.CHILD
                : age == 2 ? AgeTag.TEEN
                : AgeTag.UNSPECIFIED;

        ArrayList<String> deviceIds = CollectionUtils.arrayListOf(new String[]{""});
        deviceIds.clear();
        deviceIds.addAll(testDeviceIds);
        deviceIds.add("");

        return new AdRequestConfig(
                ContentRating.MAX_AD_CONTENT_RATING_UNSPECIFIED,
                deviceIds,
                PrivacyTreatment.DEFAULT,
                tagForUnder);
    }

    /**
     * Reads the history that saveAdCounts wrote. A missing key parses as "[]", giving an empty
     * list.
     */
    public static ArrayList<Integer> loadAdCounts(ContextWrapper wrapper) {
        SharedPreferences sharedPreferences = wrapper.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        ArrayList<Integer> counts = new ArrayList<Integer>();
        try {
            // If the stored text is not valid JSON, the constructor throws before any element is
            // added, so the caller gets an empty list. A non-numeric element becomes 0 through
            // optInt.
            JSONArray array = new JSONArray(sharedPreferences.getString("ads_count", "[]"));
            for (int i = 0; i < array.length(); i++) {
                counts.add(array.optInt(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return counts;
    }

    /**
     * Takes the screen width in dp and asks for an anchored banner of that width.
     */
    public static BannerSize getBannerSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // The cast drops the fraction. For example, 1080 px at density 2.75 gives 392.7, so 392
        // dp.
        int adWidth = (int) (widthPixels / density);


        String remote = AppDataStore.instance.getRemoteConfig().getString("bannerSize");
        // "large" always asks for the large anchored size. "largeOnLargeScreens" does so only when
        // the smallest screen width is at least 600 dp. Any other value, including an empty one,
        // falls through to the standard anchored size.
        if ("large".equals(remote)) {
            return BannerSizeFactory.largeAnchoredSize(activity, adWidth, 0);
        }
        else if ("largeOnLargeScreens".equals(remote)) {
            if (activity.getResources().getConfiguration().smallestScreenWidthDp >= 600) {
                return BannerSizeFactory.largeAnchoredSize(activity, adWidth, 0);
            }
        }
        return BannerSizeFactory.anchoredSize(activity, adWidth, 1);
    }

    public static AdManager getInstance() {
        // Created on the first call with no locking, and kept for the rest of the process.
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public static void checkAdCounts(ContextWrapper wrapper) {
        // Status 4 means chat is already disabled. Subscribers never lose chat through this check.
        if (ChatFragment.chatStatus == 4 || AppDataStore.instance.subscribed)
            return;

        ArrayList<Integer> counts = loadAdCounts(wrapper);
        int total = 0;
        for (int c : counts) {
            total += c;
        }
        // At least three sessions of history are needed. For example, counts [0, 1, 0] with
        // minAdCount 1 total 1, which is not above 1, so chat is disabled and the event is logged.
        if (counts.size() >= 3 && total <= AppDataStore.instance.getRemoteConfig().getLong("minAdCount")) {
            ChatFragment.chatStatus = 4;
            AppDataStore.logAnalyticsEvent(null, "chat_disabled_no_ads");
        }
    }

    public static boolean isAdScreen(Context context) {
        // The context is cast directly, so it must be an Activity, or the cast throws
        // ClassCastException. Subscribers never count as being on an ad screen.
        Activity activity = (Activity) context;
        return !AppDataStore.instance.subscribed && (activity instanceof ActivityMain ||
                activity instanceof ActivitySquadSelection ||
                activity instanceof ActivityChat);
    }

    public static String truncate(String value) {
        // Limits analytics values to 100 characters. For example, a 150-character message keeps
        // its first 100 characters, and null becomes "".
        return value == null ? "" : value.length() > 100 ? value.substring(0, 100) : value;
    }

    public final void removeBanner(BottomSheetActivity activity) {
        // Marks the banner as gone for good so the screens keep no space for it. The zero
        // container height also makes isBannerShown false.
        bannerRemoved = true;

        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
            bannerContainer.getLayoutParams().height = 0;
            bannerContainer.setPadding(0, 0, 0, 0);
        }
        // Every scheduled ad task is cancelled so nothing reloads or refreshes after the removal.
        if (interstitialHandler != null) {
            interstitialHandler.removeCallbacksAndMessages(null);
        }
        if (appOpenHandler != null) {
            appOpenHandler.removeCallbacksAndMessages(null);
        }
        if (nativeHandler != null) {
            nativeHandler.removeCallbacksAndMessages(null);
        }
        if (bannerRefreshHandler != null) {
            bannerRefreshHandler.removeCallbacksAndMessages(null);
        }
        if (retryHandler != null) {
            retryHandler.removeCallbacksAndMessages(null);
        }
        // The bottom navigation takes back the bottom inset that the banner used to carry.
        if (activity instanceof ActivityMain) {
            ActivityMain main = (ActivityMain) activity;
            if (main.bottomNavigation != null) {
                main.bottomNavigation.setPadding(
                        main.bottomNavigation.getPaddingLeft(),
                        main.bottomNavigation.getPaddingTop(),
                        main.bottomNavigation.getPaddingRight(),
                        AppDataStore.instance.currentState.bottom);
            }
            // The points pager and the squad grid are laid out again once layout is ready, so they
            // can use the space the banner gave up.
            if (main.pointsPage != null) {
                AppDataStore.onLayoutReady(main.pointsPage.pager, new PointsLayoutListener(main, (byte) 0));
            }
        } else if (activity instanceof ActivitySquadSelection) {
            ActivitySquadSelection squad = (ActivitySquadSelection) activity;
            LayoutReadyCallback callback = new LayoutReadyCallback(squad, (byte) 1);
            ViewTreeObserver observer = squad.squadGrid.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new GlobalLayoutAction(squad, callback, (byte) 0));
        }
    }

    public final void incrementAdCount(Activity activity) {
        // Counting only happens on the main screen, inside a session that initialize started.
        if (!(activity instanceof ActivityMain) || adCountStartTime == 0L || adCounts == null || adCounts.isEmpty())
            return;

        // The last entry is the current session, because initialize appended it.
        int index = adCounts.size() - 1;
        adCounts.set(index, adCounts.get(index) + 1);
        long currentTime = System.currentTimeMillis();
        // minAdCountTime is in seconds. With 60, the list is saved once the session is older than
        // 60000 ms, and again on each later ad.
        if (currentTime - adCountStartTime > (long) AppDataStore.instance.getRemoteConfig().getLong("minAdCountTime") * 1000L) {
            saveAdCounts(activity);
        }
    }

    /**
     * Logs, once per ad format, whether the adapter named in ADAPTER_CLASS_NAME took part in the
     * auction, and with what result.
     */
    public final void logPangleAuction(Context context, AdFormat format, AdResponseInfo responseInfo) {
        synchronized (shownFormats) {
            // add returns false when the format is already present, so a second call for the same
            // format returns here, even from another thread.
            if (!shownFormats.add(format))
                return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("ad_format", format.analyticsName);
        // Without response info, the event carries only the format and the "no_response_info"
        // marker.
        if (responseInfo == null) {
            bundle.putString("pangle", "no_response_info");
            AppDataStore.logAnalyticsEvent(bundle, "ad_pangle_in_auction");
            return;
        }
        // Stays "absent" when no adapter response has the matching class name. When more than one
        // matches, the last one decides.
        String error = "absent";
        StringBuilder sources = new StringBuilder();
        for (AdapterResponse source : (List<AdapterResponse>) responseInfo.getAdapterResponses()) {
            if (sources.length() > 0) {
                sources.append(',');
            }
            sources.append(source.getAdSourceName());
            if (ADAPTER_CLASS_NAME.equals(source.getAdapterClassName())) {
                AdLoadError adError = source.getAdError();
                if (adError == null) {
                    error = "no_error";
                } else {
                    error = "error";
                    // For example, the text takes the form "code: message", cut to 100 characters
                    // by truncate.
                    bundle.putString("pangle_error", truncate(adError.getCode() + ": " + adError.getMessage()));
                }
            }
        }
        bundle.putString("pangle", error);
        // The event records the number of sources, their comma-joined names, the winning source
        // ("none" if nothing loaded), the response id and the stored age band.
        bundle.putLong("ad_source_count", responseInfo.getAdapterResponses().size());
        bundle.putString("ad_sources", truncate(sources.toString()));
        AdapterResponse loadedSource = responseInfo.getLoadedAdapterResponse();
        bundle.putString("loaded_source", loadedSource == null ? "none" : truncate(loadedSource.getAdSourceName()));
        bundle.putString("response_id", truncate(responseInfo.getResponseId()));
        SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        bundle.putLong("age_band", prefs.getInt("ageSignalsBand", 0));
        AppDataStore.logAnalyticsEvent(bundle, "ad_pangle_in_auction");
    }

    public final void cleanup(BottomSheetActivity activity) {
        // Destroying the held native ad means it does not outlive the screen. Clearing the field
        // also lets setupBanner(Activity) request a new one, since it returns while one is held.
        NativeAdHolder holder = nativeAd;
        if (holder != null) {
            ((AdController) holder.adController).destroy();
            nativeAd = null;
        }
        // Only the screen that owns the banner container stops the refresh timer. Clearing
        // bannerPending lets the next setupBanner or loadBanner start a new load.
        if (bannerContainer != null && AppUiUtils.findActivity(bannerContainer.getContext()) == activity) {
            if (bannerRefreshHandler != null) {
                bannerRefreshHandler.removeCallbacksAndMessages(null);
                bannerRefreshHandler = null;
            }
            bannerPending = false;
        }
        // A screen that is only being recreated is not finishing and keeps its session. A
        // finishing one stops the count timer and ends the session, so incrementAdCount stops
        // counting.
        if (activity.isFinishing()) {
            if (adCountHandler != null) {
                adCountHandler.removeCallbacksAndMessages(null);
            }
            adCountStartTime = 0L;
        }
    }

    public final void saveAdCounts(Context context) {
        // Subscribers keep no history.
        if (AppDataStore.instance.subscribed)
            return;

        // The whole list is saved, for example [2, 0, 5] as "[2,0,5]". apply writes in the
        // background, so a read right after may still see the old value.
        JSONArray array = new JSONArray(adCounts);
        SharedPreferences.Editor edit = context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit();
        edit.putString("ads_count", array.toString());
        edit.apply();
    }

    public final void showConsentForm(Activity activity) {
        // consentForm is not set anywhere in this class. While it is null, a snackbar shows
        // instead.
        if (consentForm != null) {
            consentForm.show(activity, new ConsentFormDismissListener(this, activity));
        } else {
            AppDataStore.instance.showSnackbarWithoutAction(activity, "Unable to load consent form", -1, true);
        }
    }

    /** A move between pages is a chance for an interstitial on the screen that holds context. */
    public final void onNavigation(Context context) {
        // findActivity unwraps the context, so any view context inside the screen is accepted.
        Activity activity = AppUiUtils.findActivity(context);
        if (activity instanceof BottomSheetActivity) {
            showInterstitial((BottomSheetActivity) activity);
        }
    }

    public final void showInterstitial(BottomSheetActivity activity) {
        // Tried in order: an AdMob-side ad, then an AppLovin ad, then a subscription offer, and
        // finally a new load. interstitialConfig must already be set by initialize.
        if (AppDataStore.instance.subscribed || adFree) {
            return;
        }

        AdConfig config = interstitialConfig;
        // The cooldown is in seconds. For example, 60 needs at least 60000 ms since
        // lastInterstitialTime.
        if (System.currentTimeMillis() - lastInterstitialTime < config.cooldown * 1000L) {
            return;
        }

        // An ad older than one hour is dropped here, so it is reloaded instead of shown.
        if (adMobInterstitialAd != null && System.currentTimeMillis() - adLoadTime >= INTERSTITIAL_EXPIRY_MS) {
            adMobInterstitialAd = null;
        }

        // Showing a held ad returns at once, without starting a new load here.
        if (adMobInterstitialAd != null) {
            adMobInterstitialAd.b.a(activity);
            return;
        }

        // The AppLovin ad is shown only once it reports ready. An ad still loading is left alone.
        if (appLovinInterstitialAd != null && appLovinInterstitialAd.isReady()) {
            appLovinInterstitialAd.showAd(activity);
            return;
        }

        // With no ad ready, a subscription dialog is offered once interstitialCount is above
        // "subscribeAfter". Buttons -1 and -2 are the dialog's positive and negative buttons.
        if (interstitialCount > AppDataStore.instance.getRemoteConfig().getLong("subscribeAfter")) {
            AppDialog dialog = new DialogBuilder(activity).create();
            dialog.setTitle(R.string.ads_dialog_subscription_title);
            dialog.setMessage(activity.getString(R.string.ads_dialog_subscription_message));
            dialog.setButton(-1, activity.getString(R.string.settings_label_remove_ads),
                    new ClearDataListener(activity, (byte) 0));
            dialog.setButton(-2, activity.getString(R.string.common_button_cancel),
                    new DialogButtonListener((byte) 12));
            AppDataStore.instance.showDialog(dialog);
        }

        // A load starts in every case that gets this far, so the next navigation may find a ready
        // ad.
        showInterstitialAd(activity);
    }

    public final void updateBannerVisibility(boolean loading) {
        // The views touched here are created in setupBanner, which must run first.
        ThemeColors colors = AppUiUtils.formatCache;
        if (AppDataStore.instance.subscribed)
            return;

        // While loading, only the social view shows. After that, bannerMode alone picks which one
        // of the three views is visible.
        if (loading) {
            socialView.setVisibility(View.VISIBLE);
            customBannerView.setVisibility(View.GONE);
            bannerAdView.setVisibility(View.GONE);
        } else {
            customBannerView.setVisibility(bannerMode == 2 ? View.VISIBLE : View.GONE);
            bannerAdView.setVisibility(bannerMode == 3 ? View.VISIBLE : View.GONE);
            socialView.setVisibility(bannerMode == 1 ? View.VISIBLE : View.GONE);
        }
    }

    public final int getBannerHeight(Activity activity) {
        // The result is the banner height plus the remote "bannerPadding" in dp, plus the bottom
        // inset. Subscribers get 0.
        AppDataStore store = AppDataStore.instance;
        if (store.subscribed) {
            return 0;
        }

        int height;
        // Type 3 uses the AppLovin adaptive banner height, converted from dp to px. All other
        // types use the anchored size. For example, 50 dp at density 2 is 100 px, plus 4 dp of
        // padding (8 px) plus a 48 px inset, gives 156 px.
        if (bannerConfig != null && bannerConfig.type == 3) {
            height = AppLovinSdkUtils.dpToPx(activity,
                    MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight());
        } else {
            if (adSize == null) {
                adSize = getBannerSize(activity);
            }
            height = BannerSize.toPixels(activity, adSize.height);
        }
        return height +
                (int) AppUiUtils.dpToPx(activity,
                        (int) store.getRemoteConfig().getLong("bannerPadding")) +
                store.currentState.bottom;
    }

    public final int getFrequencyDelay(AdFormat format) {
        // Returns the delay before the next load of a format and advances that format's counter.
        // The format must be interstitial, native or app open, because config stays null
        // otherwise.
        AdConfig config = null;
        int count = 0;

        if (format == AdFormat.INTERSTITIAL) {
            count = this.interstitialCount;
            this.interstitialCount = count + 1;
            config = this.interstitialConfig;
        } else if (format == AdFormat.NATIVE) {
            count = this.nativeCount;
            this.nativeCount = count + 1;
            config = this.nativeConfig;
        } else if (format == AdFormat.APPOPEN) {
            count = this.appOpenCount;
            this.appOpenCount = count + 1;
            config = this.appOpenConfig;
        }

        // frequency is in seconds, and integer division groups the loads by frequencyStep. For
        // example, frequency 30 and step 2 give 30000 ms for counts 0 and 1, 60000 for counts 2
        // and 3, then 90000.
        int frequencyMs = (int) (config.frequency * 1000L);
        return (count / config.frequencyStep + 1) * frequencyMs;
    }

    public final ConsentInformation getConsentInformation(Context context) {
        // Created on first use and reused. requestConsent replaces it with a freshly fetched
        // object.
        if (consentInformation == null) {
            consentInformation = UserMessagingPlatform.getConsentInformation(context);
        }
        return consentInformation;
    }

    public final void logAdEligibility() {
        // The event is sent once, for an eligible user.
        if (eligibleLogged || !eligible) {
            return;
        }
        AppDataStore store = AppDataStore.instance;
        // eligibleLogged is set only after the store is initialized, so a call that comes too
        // early leaves the event for a later call.
        if (!store.initialized) {
            return;
        }
        eligibleLogged = true;
        Bundle bundle = new Bundle();
        bundle.putString("subscribed", store.subscribed ? "yes" : "no");
        // The "guest" value comes from fetchInProgress.
        bundle.putString("guest", store.fetchInProgress ? "yes" : "no");
        AppDataStore.logAnalyticsEvent(bundle, "ad_eligible");
    }

    public final void logAdShown(AdFormat format, int formatId) {
        // Only the first ad shown in the process is logged.
        if (adShownLogged) {
            return;
        }
        adShownLogged = true;
        Bundle bundle = new Bundle();
        bundle.putString("ad_format", format.analyticsName);
        String network;
        // Ids 1 to 5 map to network labels, and id 1 gives an empty label. Any other id reaches
        // "throw null", which throws NullPointerException.
        switch (formatId) {
            case 1: network = ""; break;
            case 2: network = "admob"; break;
            case 3: network = "applovin"; break;
            case 4: network = "admobPrimary"; break;
            case 5: network = "applovinPrimary"; break;
            default: throw null;
        }
        bundle.putString("ad_network", network);
        AppDataStore.logAnalyticsEvent(bundle, "ad_shown");
    }

    public final void showInterstitialAd(BottomSheetActivity activity) {
        if (AppDataStore.instance.subscribed)
            return;

        // Types 2 and 4 load through the ads_mobile_sdk path. Every other type loads an AppLovin
        // interstitial.
        int adType = interstitialConfig.type;
        if (adType == 2 || adType == 4) {
            loadInterstitial(activity);
        } else {
            loadAppLovinInterstitial(activity);
        }
    }

    public final void setupBanner(Activity activity) {
        AppDataStore store = AppDataStore.instance;
        // Nothing is requested while a native ad is held, for subscribers, before the SDK is
        // started, when remote "appExit" is "withoutAd", or for a dying screen.
        if (store.subscribed || !AdSdkUtils.isInitialized() || nativeAd != null ||
                store.getRemoteConfig().getString("appExit").equalsIgnoreCase("withoutAd") || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        String adUnitId = AdUnitIds.resolve("");
        // Only the NATIVE type is requested, with no custom format ids and no ad size.
        List<NativeAdKind> types = Collections.singletonList(NativeAdKind.NATIVE);
        LinkedHashSet keywordSet = new LinkedHashSet<>();
        LinkedHashMap targetingMap = new LinkedHashMap<>();
        Bundle extrasBundle = new Bundle();
        HashSet exclusionSet = new HashSet<>();
        HashSet urlSet = new HashSet<>();
        LinkedHashMap extrasMap = new LinkedHashMap<>();
        MediaOptions mediaOptions = new MediaOptions(true, false, false, (byte) 2);
        List nativeTypes = ListUtils.copyOf(types);
        List emptyList = EmptyList.INSTANCE;
        AspectRatioHint aspectRatio = AspectRatioHint.UNKNOWN;
        ChoicesPlacement placement = ChoicesPlacement.TOP_RIGHT;
        NativeRequestData request = new NativeRequestData(adUnitId, keywordSet, null, targetingMap, extrasBundle,
                exclusionSet, urlSet, extrasMap, null, nativeTypes, emptyList, false, aspectRatio, placement,
                mediaOptions, null, false, false, null, emptyList, false, false);
        AppOpenAdListener listener = new AppOpenAdListener(this, activity, (byte) 0);

        // validate the native request before loading
        List requestedTypes = request.nativeAdTypes;
        List customFormatIds = request.customFormatIds;
        Object validation;
        if (requestedTypes.isEmpty()) {
            validation = new ads_mobile_sdk.q21("Native ad types cannot be empty.", 2);
        } else {
            NativeAdKind customNative = NativeAdKind.CUSTOM_NATIVE;
            if (requestedTypes.contains(customNative) && customFormatIds.isEmpty()) {
                validation = new ads_mobile_sdk.q21("When requesting custom native ads, you must set at least one custom format ID.",
                        2);
            } else {
                NativeAdKind banner = NativeAdKind.BANNER;
                if (requestedTypes.contains(banner) && requestedTypes.size() == 1) {
                    validation = new ads_mobile_sdk.q21("A native ad request for banner ads only is not allowed. Suggested action: Use BannerAd to request banner ads.",
                            2);
                } else {
                    boolean containsBanner = requestedTypes.contains(banner);
                    BannerSize requestAdSize = request.adSize;
                    if (containsBanner && requestAdSize == null) {
                        validation = new ads_mobile_sdk.q21("When requesting a banner ad, you must set at least one AdSize. Suggested action: Call NativeRequest.setAdSizes() with at least one ad size.",
                                2);
                    } else {
                        if (!customFormatIds.isEmpty() && !requestedTypes.contains(customNative)) {
                            ads_mobile_sdk.j21.c("Custom native ad format IDs were provided, but custom native ads were not requested.",
                                    null);
                        }
                        if (requestAdSize != null && !requestedTypes.contains(banner)) {
                            ads_mobile_sdk.j21.c("AdSize was provided, but banner ads were not requested. Suggested action: Update NativeRequest.nativeAdTypes to add NativeAdType.BANNER.",
                                    null);
                        }
                        UnitValue unitValue = UnitValue.INSTANCE;
                        validation = new ads_mobile_sdk.u21(unitValue);
                    }
                }
            }
        }
        // A failed check goes to the listener as an INVALID_REQUEST load error, and nothing is
        // loaded.
        if (validation instanceof ads_mobile_sdk.m21) {
            String message = ErrorMessages.describe((ads_mobile_sdk.m21) validation);
            LoadErrorCode code = LoadErrorCode.INVALID_REQUEST;
            listener.onAdFailedToLoad(new AdLoadError(code, message, null));
            return;
        }

        // The provider graph is built for the NATIVE format with an ad count of 1. Its z13 result
        // goes to the loader inside a NativeLoadTask that reports to the listener built above.
        ads_mobile_sdk.dp1 loader = (ads_mobile_sdk.dp1) ((ads_mobile_sdk.vh0) ads_mobile_sdk.d21.a()).D3.get();
        ads_mobile_sdk.vh0 component = ((ads_mobile_sdk.vh0) ads_mobile_sdk.d21.a()).c;
        ads_mobile_sdk.ma3 format = ads_mobile_sdk.ma3.NATIVE;
        Boolean noFlag = Boolean.FALSE;
        Integer adCount = 1;
        ads_mobile_sdk.ok1 requestFactory = ads_mobile_sdk.ok1.a(request);
        ads_mobile_sdk.ok1 empty = EmptyFactories.EMPTY;
        ads_mobile_sdk.an1 emptyTriple = new ads_mobile_sdk.an1(empty, empty, empty, (byte) 9);
        ads_mobile_sdk.gq0 emptyTripleProvider = new ads_mobile_sdk.gq0(emptyTriple);
        InstanceProvider d0Provider = component.D0;
        ads_mobile_sdk.xq mappedD0 = new ads_mobile_sdk.xq(d0Provider, (byte) 5);
        ads_mobile_sdk.gq0 mappedD0Provider = new ads_mobile_sdk.gq0(mappedD0);
        ads_mobile_sdk.ok1 formatFactory = ads_mobile_sdk.ok1.a(format);
        ads_mobile_sdk.ok1 flagFactory = ads_mobile_sdk.ok1.a(noFlag);
        ads_mobile_sdk.ok1 requestCopyFactory = ads_mobile_sdk.ok1.a(request);
        ads_mobile_sdk.lf0 requestWrapper = new ads_mobile_sdk.lf0(requestCopyFactory);
        ads_mobile_sdk.ok1 secondFlagFactory = ads_mobile_sdk.ok1.a(noFlag);
        ads_mobile_sdk.qn0 v0Factory = component.V0;
        InstanceProvider hProvider = component.h;
        InstanceProvider sProvider = component.s;
        ads_mobile_sdk.jx requestContext = new ads_mobile_sdk.jx(v0Factory, formatFactory, requestWrapper,
                mappedD0Provider, secondFlagFactory, hProvider, sProvider, empty);
        ads_mobile_sdk.gq0 requestContextProvider = new ads_mobile_sdk.gq0(requestContext);
        ads_mobile_sdk.ok1 adCountFactory = ads_mobile_sdk.ok1.a(adCount);
        StaticProvider defaultBinding = StaticProviders.DEFAULT;
        ads_mobile_sdk.gq0 defaultProvider = new ads_mobile_sdk.gq0(defaultBinding);
        ads_mobile_sdk.tq wrappedDefault = new ads_mobile_sdk.tq(defaultProvider, (byte) 16);
        ads_mobile_sdk.gq0 wrappedDefaultProvider = new ads_mobile_sdk.gq0(wrappedDefault);
        InstanceProvider r4Provider = component.r4;
        ads_mobile_sdk.qn0 tFactory = component.t;
        InstanceProvider sProviderForGraph = component.s;
        InstanceProvider gProvider = component.G;
        InstanceProvider dProvider = component.d;
        ads_mobile_sdk.ah0 i0Factory = component.I0;
        InstanceProvider i0Provider = component.i0;
        ads_mobile_sdk.b43 graph = new ads_mobile_sdk.b43(r4Provider, tFactory, requestFactory, emptyTripleProvider,
                sProviderForGraph, gProvider, mappedD0Provider, formatFactory, dProvider, flagFactory,
                requestContextProvider, i0Factory, adCountFactory, wrappedDefaultProvider, i0Provider);
        InstanceProvider graphProvider = new ads_mobile_sdk.gq0(graph);
        new ads_mobile_sdk.tq(defaultProvider, (byte) 9);
        ads_mobile_sdk.z13 loadRequest = (ads_mobile_sdk.z13) graphProvider.get();
        loader.a((LoadBlock) new NativeLoadTask(loadRequest, listener, null));
    }

    public final void setupBanner(BottomSheetActivity activity) {
        // Clearing the pending flag first lets this new screen's loadBanner run even if an earlier
        // screen's load never finished. bannerConfig must already be set by initialize.
        bannerPending = false;
        adSize = getBannerSize(activity);
        bannerContainer = activity.findViewById(R.id.bannerContainer);

        AppDataStore store = AppDataStore.instance;
        if (!store.subscribed) {
            // The bottom inset is added to the container's own padding, so the banner sits above
            // the system bar. That is why views over it skip inset padding.
            bannerContainer.setPadding(
                    bannerContainer.getPaddingLeft(),
                    bannerContainer.getPaddingTop(),
                    bannerContainer.getPaddingRight(),
                    bannerContainer.getPaddingBottom() + store.currentState.bottom);
            // When the inset state is NONE, an insets listener is installed on the container.
            if (store.currentState == BufferedRequest.NONE) {
                NoOpListener insetsListener = new NoOpListener((byte) 9);
                WeakHashMap viewMap = ViewCompatRegistry.views;
                ViewCompat.setOnApplyWindowInsetsListener(bannerContainer, insetsListener);
            }
        }

        // The container height includes the padding and the inset, so the screen reserves the full
        // space at once.
        int bannerHeight = getBannerHeight(activity);
        bannerContainer.getLayoutParams().height = bannerHeight;
        bannerContainer.setBackgroundColor(activity.getColor(AppDataStore.surfaceContainerColorRes));

        socialView = activity.findViewById(R.id.socialView);
        socialView.setVisibility(View.VISIBLE);

        // The custom banner view is reused across screens. A view can have only one parent, so it
        // is detached from the old container first, or addView would throw IllegalStateException.
        if (customBannerView == null) {
            customBannerView = new CustomBannerView(activity);
        } else {
            if (customBannerView.getParent() != null) {
                ((ViewGroup) customBannerView.getParent())
                        .removeView(customBannerView);
            }
        }

        // Type 3 adds only the AppLovin view and type 2 only the custom view. Every other type
        // adds both, and updateBannerVisibility picks which one shows.
        if (bannerConfig.type != 3) {
            bannerContainer.addView(customBannerView);
        }

        customBannerView.setVisibility(View.GONE);

        MaxAdViewConfiguration config = MaxAdViewConfiguration.builder()
                .setAdaptiveType(MaxAdViewConfiguration.AdaptiveType.ANCHORED)
                .build();
        bannerAdView = new MaxAdView("", config, activity);
        // -1 is MATCH_PARENT for the width. Gravity 80 is Gravity.BOTTOM, which keeps the ad at
        // the foot of the taller container.
        bannerAdView.setLayoutParams(new FrameLayout.LayoutParams(-1, bannerHeight));
        bannerAdView.setGravity(80);
        bannerAdView.setExtraParameter("adaptive_banner", "true");

        if (bannerConfig.type != 2) {
            bannerContainer.addView(bannerAdView);
        }

        // The listener is attached before the refresh timer starts and before loadBanner runs.
        bannerAdView.setListener(new BannerAdListener(this, activity));
        scheduleBannerRefresh();

        proButton = activity.findViewById(R.id.proButton);
        proButton.setVisibility(View.VISIBLE);
        proButton.setOnClickListener(new ProButtonClickListener((byte) 0));

        subscribeButton = activity.findViewById(R.id.subscribeButton);
        subscribeButton.setVisibility(View.GONE);

        // The label has two lines: a bold title, then the message in gray (Color.GRAY) at 90%
        // size.
        StyledTextBuilder builder = new StyledTextBuilder();
        builder.appendStyled(activity.getString(R.string.ads_dialog_subscription_title),
                SpanFactory.bold());
        builder.appendStyled("\n" + activity.getString(R.string.ads_dialog_subscription_message),
                SpanFactory.foregroundColor(-7829368),
                SpanFactory.relativeSize(0.9f));
        subscribeButton.setText(builder);
        subscribeButton.setOnClickListener(new SubscribeClickListener(activity, (byte) 2));

        long switchDelay = store.getRemoteConfig().getLong("subscribeBannerChange");
        // A positive "subscribeBannerChange" shows the subscribe button in place of the pro
        // button. The delay and the handler both go to SubscribeSwitchTask.
        if (switchDelay > 0L) {
            subscribeButton.setVisibility(View.VISIBLE);
            proButton.setVisibility(View.GONE);
            Handler handler = new Handler();
            handler.post(new SubscribeSwitchTask(this, handler, switchDelay));
        }

        SdkStatus sdkStatus = SdkRegistry.current;
        // A listener on the SDK initializer gets a call once start-up is done. loadBanner also
        // runs now and returns by itself if the SDK a type needs is not ready.
        AdSdkUtils.getInitializer().addListener(new InterstitialAdListener(this, activity, (byte) 0));
        loadBanner();
    }

    public final void loadAppOpenAd(Activity activity) {
        // Only one app open ad is held or loading at a time, and only when the format is enabled.
        if (AppDataStore.instance.subscribed || !AdSdkUtils.isInitialized() || appOpenAd != null || !appOpenConfig.enabled || appOpenLoading) {
            return;
        }

        // Set before the asynchronous load, so repeated onPause or onStart calls do not start a
        // second one.
        appOpenLoading = true;
        String adUnitId = AdUnitIds.resolve("");
        // The request carries AppLovin extras that mute audio.
        AdRequestData request = ((AdRequestBuilder) new AdRequestBuilder(adUnitId).withNetworkExtras(new AppLovinExtras.Builder()
                .setMuteAudio(true).build())).build();

        AppOpenAdListener listener = new AppOpenAdListener(this, activity, (byte) 1);
        // Same provider wiring as the native load, but for the APP_OPEN format. The resulting j23
        // goes to the loader in an il of kind 0, with listener kind 1.
        ads_mobile_sdk.dp1 loader = (ads_mobile_sdk.dp1) ((ads_mobile_sdk.vh0) ads_mobile_sdk.d21.a()).D3.get();
        ads_mobile_sdk.vh0 component = ((ads_mobile_sdk.vh0) ads_mobile_sdk.d21.a()).c;
        ads_mobile_sdk.ma3 format = ads_mobile_sdk.ma3.APP_OPEN;
        Boolean noFlag = Boolean.FALSE;
        ads_mobile_sdk.ok1 empty = EmptyFactories.EMPTY;
        ads_mobile_sdk.an1 emptyTriple = new ads_mobile_sdk.an1(empty, empty, empty, (byte) 9);
        ads_mobile_sdk.gq0 emptyTripleProvider = new ads_mobile_sdk.gq0(emptyTriple);
        InstanceProvider d0Provider = component.D0;
        ads_mobile_sdk.xq mappedD0 = new ads_mobile_sdk.xq(d0Provider, (byte) 5);
        ads_mobile_sdk.gq0 mappedD0Provider = new ads_mobile_sdk.gq0(mappedD0);
        ads_mobile_sdk.ok1 formatFactory = ads_mobile_sdk.ok1.a(format);
        ads_mobile_sdk.ok1 flagFactory = ads_mobile_sdk.ok1.a(noFlag);
        ads_mobile_sdk.ok1 requestCopyFactory = ads_mobile_sdk.ok1.a(request);
        ads_mobile_sdk.lf0 requestWrapper = new ads_mobile_sdk.lf0(requestCopyFactory);
        ads_mobile_sdk.ok1 secondFlagFactory = ads_mobile_sdk.ok1.a(noFlag);
        ads_mobile_sdk.qn0 v0Factory = component.V0;
        InstanceProvider hProvider = component.h;
        InstanceProvider sProvider = component.s;
        ads_mobile_sdk.jx requestContext = new ads_mobile_sdk.jx(v0Factory, formatFactory, requestWrapper,
                mappedD0Provider, secondFlagFactory, hProvider, sProvider, empty);
        ads_mobile_sdk.gq0 requestContextProvider = new ads_mobile_sdk.gq0(requestContext);
        ads_mobile_sdk.ok1 requestFactory = ads_mobile_sdk.ok1.a(request);
        StaticProvider defaultBinding = StaticProviders.DEFAULT;
        ads_mobile_sdk.gq0 defaultProvider = new ads_mobile_sdk.gq0(defaultBinding);
        ads_mobile_sdk.tq wrappedDefault = new ads_mobile_sdk.tq(defaultProvider, (byte) 16);
        ads_mobile_sdk.gq0 wrappedDefaultProvider = new ads_mobile_sdk.gq0(wrappedDefault);
        InstanceProvider r4Provider = component.r4;
        ads_mobile_sdk.qn0 tFactory = component.t;
        InstanceProvider sProviderForGraph = component.s;
        InstanceProvider gProvider = component.G;
        InstanceProvider dProvider = component.d;
        ads_mobile_sdk.ah0 r1Factory = component.r1;
        InstanceProvider i0Provider = component.i0;
        ads_mobile_sdk.zq graph = new ads_mobile_sdk.zq(r4Provider, tFactory, emptyTripleProvider, sProviderForGraph,
                gProvider, mappedD0Provider, formatFactory, dProvider, flagFactory, requestContextProvider,
                requestFactory, r1Factory, wrappedDefaultProvider, i0Provider, (byte) 3);
        InstanceProvider graphProvider = new ads_mobile_sdk.gq0(graph);
        new ads_mobile_sdk.tq(defaultProvider, (byte) 9);
        ads_mobile_sdk.j23 loadRequest = (ads_mobile_sdk.j23) graphProvider.get();
        loader.a((LoadBlock) new ads_mobile_sdk.il(loadRequest, listener, null, (byte) 0));
    }

    public final void loadAppLovinInterstitial(BottomSheetActivity activity) {
        // Needs the AppLovin SDK to be started, otherwise nothing happens.
        if (AppDataStore.instance.subscribed || !AppLovinSdk.getInstance(activity).isInitialized())
            return;

        // A new AppLovin interstitial is made only when there is none or it is not ready. A ready
        // ad is kept for showInterstitial.
        if (appLovinInterstitialAd == null || !appLovinInterstitialAd.isReady()) {
            appLovinInterstitialAd = new MaxInterstitialAd("");
            appLovinInterstitialAd.setListener(new InterstitialAdListener(this, activity, (byte) 3));
            appLovinInterstitialAd.loadAd();
        }
    }

    public final void loadInterstitial(BottomSheetActivity activity) {
        // A held interstitial blocks another load. The ad is replaced only after showInterstitial
        // or onStart drop it.
        if (AppDataStore.instance.subscribed || !AdSdkUtils.isInitialized() || adMobInterstitialAd != null) {
            return;
        }

        String adUnitId = AdUnitIds.resolve("");
        AdRequestData request = ((AdRequestBuilder) new AdRequestBuilder(adUnitId).withNetworkExtras(new AppLovinExtras.Builder()
                .setMuteAudio(true).build())).build();

        // Listener kind 2 gets the result. The graph uses the INTERSTITIAL format, and its u33
        // goes into an il of kind 1.
        InterstitialAdListener listener = new InterstitialAdListener(this, activity, (byte) 2);
        ads_mobile_sdk.dp1 loader = (ads_mobile_sdk.dp1) ((ads_mobile_sdk.vh0) ads_mobile_sdk.d21.a()).D3.get();
        ads_mobile_sdk.vh0 component = ((ads_mobile_sdk.vh0) ads_mobile_sdk.d21.a()).c;
        ads_mobile_sdk.ma3 format = ads_mobile_sdk.ma3.INTERSTITIAL;
        Boolean noFlag = Boolean.FALSE;
        ads_mobile_sdk.ok1 requestFactory = ads_mobile_sdk.ok1.a(request);
        ads_mobile_sdk.ok1 empty = EmptyFactories.EMPTY;
        ads_mobile_sdk.an1 emptyTriple = new ads_mobile_sdk.an1(empty, empty, empty, (byte) 9);
        ads_mobile_sdk.gq0 emptyTripleProvider = new ads_mobile_sdk.gq0(emptyTriple);
        InstanceProvider d0Provider = component.D0;
        ads_mobile_sdk.xq mappedD0 = new ads_mobile_sdk.xq(d0Provider, (byte) 5);
        ads_mobile_sdk.gq0 mappedD0Provider = new ads_mobile_sdk.gq0(mappedD0);
        ads_mobile_sdk.ok1 formatFactory = ads_mobile_sdk.ok1.a(format);
        ads_mobile_sdk.ok1 flagFactory = ads_mobile_sdk.ok1.a(noFlag);
        ads_mobile_sdk.ok1 requestCopyFactory = ads_mobile_sdk.ok1.a(request);
        ads_mobile_sdk.lf0 requestWrapper = new ads_mobile_sdk.lf0(requestCopyFactory);
        ads_mobile_sdk.ok1 secondFlagFactory = ads_mobile_sdk.ok1.a(noFlag);
        ads_mobile_sdk.qn0 v0Factory = component.V0;
        InstanceProvider hProvider = component.h;
        InstanceProvider sProvider = component.s;
        ads_mobile_sdk.jx requestContext = new ads_mobile_sdk.jx(v0Factory, formatFactory, requestWrapper,
                mappedD0Provider, secondFlagFactory, hProvider, sProvider, empty);
        ads_mobile_sdk.gq0 requestContextProvider = new ads_mobile_sdk.gq0(requestContext);
        StaticProvider defaultBinding = StaticProviders.DEFAULT;
        ads_mobile_sdk.gq0 defaultProvider = new ads_mobile_sdk.gq0(defaultBinding);
        ads_mobile_sdk.tq wrappedDefault = new ads_mobile_sdk.tq(defaultProvider, (byte) 16);
        ads_mobile_sdk.gq0 wrappedDefaultProvider = new ads_mobile_sdk.gq0(wrappedDefault);
        InstanceProvider r4Provider = component.r4;
        ads_mobile_sdk.qn0 tFactory = component.t;
        InstanceProvider gProvider = component.G;
        InstanceProvider dProvider = component.d;
        ads_mobile_sdk.ah0 s4Factory = component.s4;
        InstanceProvider i0Provider = component.i0;
        ads_mobile_sdk.zq graph = new ads_mobile_sdk.zq(r4Provider, tFactory, requestFactory, emptyTripleProvider,
                sProvider, gProvider, mappedD0Provider, formatFactory, dProvider, flagFactory, requestContextProvider,
                s4Factory, wrappedDefaultProvider, i0Provider, (byte) 4);
        InstanceProvider graphProvider = new ads_mobile_sdk.gq0(graph);
        new ads_mobile_sdk.tq(defaultProvider, (byte) 9);
        ads_mobile_sdk.u33 loadRequest = (ads_mobile_sdk.u33) graphProvider.get();
        loader.a((LoadBlock) new ads_mobile_sdk.il(loadRequest, listener, null, (byte) 1));
    }

    public final synchronized void loadBanner() {
        // synchronized together with the volatile pending flag, so only one banner load is in
        // flight across threads.
        if (bannerPending || bannerContainer == null || bannerConfig == null) {
            return;
        }

        Activity activity = AppUiUtils.findActivity(bannerContainer.getContext());
        if (!(activity instanceof BottomSheetActivity) || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        int adType = bannerConfig.type;
        // Types 2 and 4 need the ads_mobile_sdk SDK, and 3 and 5 need AppLovin plus its view. Any
        // other type passes with both flags false.
        boolean isCustom = adType == 2 || adType == 4;
        boolean isAppLovin = adType == 3 || adType == 5;

        if (isCustom && !AdSdkUtils.isInitialized()) {
            return;
        }

        if (isAppLovin && (bannerAdView == null || !AppLovinSdk.getInstance(activity).isInitialized())) {
            return;
        }

        // Set before posting, so a call made between posting and running sees the load as pending
        // and returns.
        bannerPending = true;
        BottomSheetActivity bottomSheet = (BottomSheetActivity) activity;
        bottomSheet.runOnUiThread(new BannerShowTask(this, isCustom, bottomSheet, isAppLovin));
    }

    public final void scheduleBannerRefresh() {
        // Without a banner config there is nothing to refresh.
        AdConfig config = bannerConfig;
        if (config == null)
            return;

        int refreshInterval = config.refreshInterval;
        ThemeColors colors = AppUiUtils.formatCache;

        // Any earlier refresh is cancelled, so only one is pending.
        if (bannerRefreshHandler != null) {
            bannerRefreshHandler.removeCallbacksAndMessages(null);
        }

        bannerRefreshHandler = new Handler(Looper.getMainLooper());
        // refreshInterval is in seconds. For example, 30 runs the refresh task 30000 ms later on
        // the main looper. 0 runs it on the next pass of the looper.
        bannerRefreshHandler.postDelayed(new TypedRunnable(
                this, (byte) 16), bannerConfig.refreshInterval * 1000L);
    }

    public final void fetchAdConfig(Context context) {
        // AppLovin is started only when at least one format's type is not 2. If the JSON fails to
        // parse, it is treated as not needed.
        RemoteConfig config = AppDataStore.instance.getRemoteConfig();
        boolean needsAppLovin = false;

        if (config != null) {
            try {
                String json = config.getString("adData");
                // An empty value parses as "{}", so each format gets AdConfig.parse of an empty
                // string.
                JSONObject root = new JSONObject(TextUtils.isEmpty(json) ? "{}" : json);
                // AppLovin is only skipped when every format has type 2
                if (AdConfig.parse(root.optString("banner")).type != 2
                        || AdConfig.parse(root.optString("interstitial")).type != 2
                        || AdConfig.parse(root.optString("appOpen")).type != 2
                        || AdConfig.parse(root.optString("native")).type != 2) {
                    needsAppLovin = true;
                }
            } catch (JSONException ignored) {
            }
        }

        ThemeColors colors = AppUiUtils.formatCache;

        if (!consentRequested && !AdSdkUtils.isInitialized()) {
            consentRequested = true;
            // Each start-up runs on its own single-thread executor and gets that executor, so the
            // main thread is not blocked. Kind 0 handles consent and the SDK, kind 1 handles
            // AppLovin.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new SdkInitTask(this, context, executor, (byte) 0));
        }

        if (needsAppLovin && !appLovinInitRequested &&
                !AppLovinSdk.getInstance(context).isInitialized()) {
            appLovinInitRequested = true;
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new SdkInitTask(this, context, executor, (byte) 1));
        }

        // A previous retry is cancelled first, so at most one is pending.
        if (retryHandler != null) {
            retryHandler.removeCallbacksAndMessages(null);
        }

        // retry with exponential backoff while an SDK is still not initialized
        if (!AppDataStore.instance.subscribed && retryCount < MAX_AD_RETRIES
                && (!AdSdkUtils.isInitialized() || needsAppLovin && !AppLovinSdk.getInstance(context).isInitialized())) {
            // The delay doubles with each retry: 15000 ms when retryCount is 0, 30000 when it is
            // 1, and 240000 when it is 4.
            long retryDelay = (1L << retryCount) * 15000L;
            retryHandler = new Handler(Looper.getMainLooper());
            retryHandler.postDelayed(new RetryInitTask(this, context, (byte) 0), retryDelay);
        }
    }

    public final void initialize(BottomSheetActivity activity) {
        // Runs once. After the first call succeeds, bannerConfig is set and later calls return
        // here.
        Objects.toString(bannerConfig);
        ThemeColors colors = AppUiUtils.formatCache;
        if (bannerConfig != null)
            return;

        // The main and login screens start a counting session. Other screens set adCountStartTime
        // to 0, which stops counting.
        if ((activity instanceof ActivityMain) || (activity instanceof ActivityLogin)) {
            if (adCountStartTime == 0L) {
                adCountStartTime = System.currentTimeMillis();
                adCounts = loadAdCounts(activity);
                // The oldest entry is dropped before the new 0 is added, so at most three sessions
                // are kept. For example, [3, 1, 4] becomes [1, 4, 0].
                if (adCounts.size() >= 3) {
                    adCounts.remove(0);
                }
                adCounts.add(0);
                if (adCountHandler != null) {
                    adCountHandler.removeCallbacksAndMessages(null);
                }
                Context appContext = activity.getApplicationContext();
                long minTime = AppDataStore.instance.getRemoteConfig().getLong("minAdCountTime");
                adCountHandler = new Handler(Looper.getMainLooper());
                // After "minAdCountTime" seconds, RetryInitTask of kind 1 runs with the
                // application context. Using that context means the screen is not held.
                adCountHandler.postDelayed(new RetryInitTask(this, appContext, (byte) 1), minTime * 1000L);
            }
        } else {
            adCountStartTime = 0L;
        }

        try {
            String remoteConfig = AppDataStore.instance.getRemoteConfig().getString("adData");
            JSONObject root = new JSONObject(TextUtils.isEmpty(remoteConfig) ? "{}" : remoteConfig);
            // All four configs come from the same "adData" object. A format the object lacks gets
            // AdConfig.parse of "".
            bannerConfig = AdConfig.parse(root.optString("banner"));
            interstitialConfig = AdConfig.parse(root.optString("interstitial"));
            appOpenConfig = AdConfig.parse(root.optString("appOpen"));
            nativeConfig = AdConfig.parse(root.optString("native"));
            // SDK start-up and retries begin only once the configs exist, because later steps such
            // as showInterstitial read them.
            fetchAdConfig(activity.getApplicationContext());
            if (!analyticsRegistered) {
                analyticsRegistered = true;
                // From now on, ProcessLifecycleOwner calls onStart when the app's first activity
                // starts and onPause after the last one pauses.
                ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            }
        } catch (JSONException e) {
            // A parse error is logged. bannerConfig may then still be null, so a later initialize
            // tries again.
            UncaughtLogger.log(e);
        }
    }

    public final void requestConsent(BottomSheetActivity activity) {
        new ConsentDebugSettings.Builder(activity)
                .setDebugGeography(1)
                .addTestDeviceHashedId("")
                .build();

        ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();

        // The stored consent object is replaced, so getConsentInformation then returns this fresh
        // one. MultiTypeListener kind 3 gets success and NoOpListener kind 10 gets failure.
        this.consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        getConsentInformation(activity).requestConsentInfoUpdate(
                activity,
                builder.build(),
                new MultiTypeListener(this, activity, (byte) 3), new NoOpListener((byte) 10));
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        // Runs as the app goes to the background. Nothing happens before setupBanner has created
        // the container.
        if (bannerContainer != null) {
            Activity activity = AppUiUtils.findActivity(bannerContainer.getContext());
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                // The app open ad is loaded now, so one is ready when the app comes back.
                loadAppOpenAd(activity);
            }
            // Counts are saved only for a session longer than "minAdCountTime" seconds, as in
            // incrementAdCount.
            if (adCountStartTime > 0L &&
                    adCounts != null &&
                    !adCounts.isEmpty()) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - adCountStartTime > 1000L *
                        (long) AppDataStore.instance.getRemoteConfig().getLong("minAdCountTime")) {
                    saveAdCounts(bannerContainer.getContext());
                }
            }
        }
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        if (bannerContainer != null) {
            // Once the retry chain has run out, coming back to the foreground starts it again from
            // a 15 s delay.
            if (retryCount >= MAX_AD_RETRIES) {
                retryCount = 0;
                fetchAdConfig(bannerContainer.getContext().getApplicationContext());
            }

            Activity activity = AppUiUtils.findActivity(bannerContainer.getContext());
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }

            // An app open ad needs: not subscribed, not ad-free, the format enabled, no load
            // running, and the chat or main screen with the chat not in view.
            if (!AppDataStore.instance.subscribed && !adFree && appOpenConfig.enabled && !appOpenLoading
                    && (activity instanceof ActivityChat || activity instanceof ActivityMain)
                    && (!(activity instanceof ActivityMain) || !((ActivityMain) activity).isChatVisible())) {
                // The interstitial cooldown is checked here too, so an app open ad does not follow
                // an interstitial within that time.
                if (System.currentTimeMillis() - lastInterstitialTime >= appOpenConfig.cooldown * 1000L) {
                    if (appOpenAd != null) {
                        // An ad younger than four hours is shown. An older one is dropped and a
                        // new one loaded for the next return.
                        if (System.currentTimeMillis() - appOpenLoadTime < APP_OPEN_EXPIRY_MS) {
                            appOpenAd.b.a(activity);
                        } else {
                            appOpenAd = null;
                            loadAppOpenAd(activity);
                        }
                    } else {
                        loadAppOpenAd(activity);
                    }
                }
            }

            // Nothing more is done when no interstitial is held or it is younger than an hour.
            if (adMobInterstitialAd == null ||
                    System.currentTimeMillis() - adLoadTime < INTERSTITIAL_EXPIRY_MS) {
                return;
            }

            // A stale interstitial is dropped and a new one loaded for the current screen.
            adMobInterstitialAd = null;
            if (activity instanceof BottomSheetActivity) {
                showInterstitialAd((BottomSheetActivity) activity);
            }
        }
    }
}
