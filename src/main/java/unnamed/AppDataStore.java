package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;
import com.melvaria.ffm2.models.LoginData;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

// Holds app-wide state and builds player, team and login views.
public final class AppDataStore {

    public static int selectedTheme;
    public static float baseTextSize;
    public static int iconSize;
    public static int padding;
    public static int headerHeight;
    public static int cardMargin;
    public static int buttonHeight;
    public static int primaryColorRes;
    public static int surfaceColorRes;
    public static int actionColorRes;
    public static int textColorRes;
    public static int secondaryTextColorRes;
    public static int accentColorRes;
    public static int dividerColorRes;
    public static int highlightColorRes;
    public static int backgroundColorRes;
    public static final AppDataStore instance = new AppDataStore();
    public static boolean initialized = false;
    public static final long THIRTY_DAYS_MS;
    public static int tabIndex;
    // Matches an HTTP status line and captures its three-digit status code
    public static final Pattern HTTP_STATUS_PATTERN;
    public SharedPreferences preferences;
    public SharedPreferences settingsPreferences;
    public JSONArray events;
    public JSONArray squadIds;
    public HashMap cache;
    public DataManager dataManager;
    public SessionStore sessionStore;
    public String selectedLeagueName;
    public JSONObject entryData;
    public JSONArray fixtures;
    public BillingManager billingManager;
    public FirebaseAnalytics firebaseAnalytics;
    public boolean loggedIn;
    public boolean loading;
    public LoginData loginData;
    public Exception lastError;
    public TaskRunner taskRunner;
    public UpdateHandler updateHandler;
    public CacheHelper cacheHelper;
    public Tracker tracker;
    public float density;
    public JSONObject bootstrapData;
    public JSONObject liveData;
    public JSONObject myTeamData;
    public long lastUpdateTime;
    public JSONArray history;
    public int layoutMode = 1;
    public int retryCount2 = 0;
    public int errorCount = 0;
    public boolean dataLoaded = false;
    public boolean refreshing = false;
    public String statusMessage = "";
    public final ArrayList listeners = new ArrayList<>();
    public AppState currentState = AppState.DEFAULT;
    public int cardUnit = 0;
    public String teamName = "";
    public String managerName = "";
    public String regionName = "";
    public int entryId = -1;
    public int classicLeagueId = -1;
    public int h2hLeagueId = -1;
    public String sessionCookie = "";
    public int retryCount = 0;
    public String accessToken = "";
    /**
     * Only 7-bit ASCII characters are kept. For example, accented letters in a device model name
     * are dropped.
     */
    public String userAgent = System.getProperty("http.agent").replaceAll("[^\\x00-\\x7F]", "");
    public String deviceId = "";
    public String appVersion = "";
    public final Object lock = new Object();
    public boolean syncing = false;
    public boolean teamLoaded = false;
    public boolean leaguesLoaded = false;
    public boolean liveLoaded = false;
    public boolean fixturesLoaded = false;
    public boolean historyLoaded = false;
    public final ArrayList pendingRequests = new ArrayList<>();
    public String lastResponse = "";
    public boolean offline = false;
    public WeakReference activityRef = new WeakReference<>(null);
    public int failedLoginCount = 0;

    static {
        // 30 × 24 × 3600 × 1000 = 2,592,000,000, which exceeds int range, hence the long literal.
        THIRTY_DAYS_MS = 2592000000L;
        tabIndex = R.color.team_diff3;
        // Flag 2 is Pattern.CASE_INSENSITIVE. The version part is optional, so "HTTP/1.1 404",
        // "http/2 200" and "http 500" all capture the code.
        HTTP_STATUS_PATTERN = Pattern.compile(
                "http(?:/\\d(?:\\.\\d)?)?\\s+(\\d{3})", 2);
    }

    public static BadgeSpanBuilder createBadgeBuilder(TextView textView) {
        float horizontal = AppUiUtils.dpToPx(textView.getContext(), 8);
        float vertical = AppUiUtils.dpToPx(textView.getContext(), 2);
        int horizontalPx = (int) horizontal;
        int verticalPx = (int) vertical;
        textView.setPadding(horizontalPx, verticalPx, horizontalPx, verticalPx);
        textView.setShadowLayer(horizontal, 0.0f, 0.0f, 0);
        textView.setLineSpacing(0.0f, 1.3f);
        BadgeSpanBuilder builder = new BadgeSpanBuilder(textView.getContext());
        builder.horizontalPadding = horizontal;
        builder.verticalPadding = vertical;
        // A 99 dp radius exceeds half of any badge height here, so the ends are fully rounded.
        builder.cornerRadius = AppUiUtils.dpToPx(textView.getContext(), 99);
        return builder;
    }

    public static PurchaseSource findPrimaryItem(PlayerPriceHolder playerPriceHolder) {
        if (playerPriceHolder != null) {

            Offerings offerings = playerPriceHolder.product.getOfferings();
            if (offerings != null) {
                for (PurchaseSource item : offerings.offers) {
                    // Returns the first offer whose phase count is not exactly one. The result is
                    // null when the holder is null, offerings are null, or every offer has exactly
                    // one phase.
                    if(item.getPhases().size() != 1) {
                        return item;
                    }
                }
            }
        }

        return null;
    }

    public static TextView createTextViewFromResource(Context context, int textResId, int iconResId) {
        return createLabelView(context, context.getString(textResId), iconResId);
    }

    public static TextView createLabelView(Context context, CharSequence text, int iconResId) {
        TextView view = new TextView(context);
        // Unit 0 is pixels, because baseTextSize is already in px. Gravity 16 centers vertically.
        view.setTextSize(0, baseTextSize);
        view.setMinHeight(AppUiUtils.getMinTouchSize(context));
        int i = padding;
        view.setPadding(i, i, i, i);
        view.setGravity(16);
        view.setTextColor(context.getColor(actionColorRes));
        view.setText(text);
        AppUiUtils.applyBackground(view, 0, 1, true);
        // An icon is added only for a positive resource id.
        if (iconResId > 0) {
            Drawable drawable = AppUiUtils.getTintedDrawable(context, iconResId, actionColorRes);
            int iconUnit = (int) (iconSize * 0.5f);
            // setCompoundDrawables draws nothing without bounds. The icon is half of iconSize, so
            // 48 gives 24.
            drawable.setBounds(0, 0, iconUnit, iconUnit);
            view.setCompoundDrawables(drawable, null, null, null);
            // The icon gap is twice the padding.
            view.setCompoundDrawablePadding(padding << 1);
        }
        return view;
    }

    public static Drawable loadDensityDrawable(Context context, int i, int i2) {
        int resId = AppUiUtils.getPitchIconRes(i, i2);
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        ThreadLocal tempTypedValue = ResourceHelper.tempTypedValue;
        // Always load the xhdpi (320 dpi) variant
        return resources.getDrawableForDensity(resId, 320, theme);
    }

    public static View inflatePlayerButtons(BottomSheetActivity bj, int elementId,
            View.OnClickListener onClickListener) {
        View inflate = LayoutInflater.from(bj).inflate(R.layout.bottomsheet_player_buttons, null);
        Button button = (Button) inflate.findViewById(R.id.fullProfileBtn);
        button.setTextSize(0, baseTextSize * 0.9f);
        button.setOnClickListener(onClickListener);
        Button button2 = (Button) inflate.findViewById(R.id.comparePlayersBtn);
        StringFormatter2.setTooltip(button2, bj.getString(R.string.compare_players_title));
        button2.setOnClickListener(new DreamTeamClickListener(elementId, bj));
        return inflate;
    }

    public static View createPlayerTitleView(BottomSheetActivity bj, int elementId, boolean showDetails) {
        JSONObject findElementById = findElementById(elementId,
                instance.getStaticData().optJSONArray("elements"));
        View inflate = LayoutInflater.from(bj).inflate(R.layout.bottomsheet_player_title, null);
        TextView textView = (TextView) inflate.findViewById(R.id.titleText);
        applyTextStyle(textView);
        textView.setGravity(17);
        // isNull is checked first because optString turns a JSON null into the text "null". The
        // literal check below also catches a name stored as that text, and either case falls back
        // to first plus second name.
        String optString = findElementById.isNull("known_name") ? null
                : findElementById.optString("known_name");
        if (TextUtils.isEmpty(optString) || "null".equalsIgnoreCase(optString.trim())) {
            optString = findElementById.optString("first_name") + " "
                    + findElementById.optString("second_name");
        }
        textView.setText(optString);
        int optInt = findElementById.optInt("element_type");
        int[] elementTypeColors = AppUiUtils.getElementTypeColors(optInt);
        TextView textView2 = (TextView) inflate.findViewById(R.id.typeText);
        textView2.setTextSize(0, baseTextSize * 0.8f);
        // element_type ids are 1-based while the array is 0-based. For example, element_type 1
        // reads index 0.
        JSONObject optJSONObject = instance.getStaticData().optJSONArray("element_types").optJSONObject(optInt - 1);
        BadgeSpanBuilder badgeBuilder = createBadgeBuilder(textView2);
        badgeBuilder.append(optJSONObject.optString("singular_name_short"), bj.getColor(elementTypeColors[0]),
                elementTypeColors[1]);
        textView2.setText(badgeBuilder.build());
        textView2.setContentDescription(optJSONObject.optString("singular_name"));
        // Team ids are 1-based in the same way, which matches the i + 1 returned by
        // findTeamIndexByShortName.
        JSONObject optJSONObject2 = instance.getTeams().optJSONObject(findElementById.optInt("team") - 1);
        TextView textView3 = (TextView) inflate.findViewById(R.id.teamText);
        textView3.setTextSize(0, baseTextSize * 0.8f);
        textView3.setText(optJSONObject2.optString("short_name"));
        textView3.setContentDescription(optJSONObject2.optString("name"));
        TextView textView4 = (TextView) inflate.findViewById(R.id.priceText);
        textView4.setTextSize(0, baseTextSize * 0.9f);
        textView4.setText(AppUiUtils.insertDecimalPoint(findElementById.optString("now_cost"), true, true));
        TextView textView5 = (TextView) inflate.findViewById(R.id.priceStatusText);
        // The badge appears only when price-change data exists and the percent is non-zero.
        // Otherwise the view is GONE (8).
        String priceChangePercentText = PriceChangesView.hasPriceChangeData(findElementById)
                && findElementById.optDouble("price_change_percent", 0.0d) != 0.0d
                ? PriceChangesView.priceChangePercentText(findElementById) : null;
        if (TextUtils.isEmpty(priceChangePercentText)) {
            textView5.setVisibility(8);
        } else {
            int priceChangeCategory = PriceChangesView.priceChangeCategory(findElementById);
            textView5.setTextSize(0, baseTextSize * 0.8f);
            textView5.setText(priceChangePercentText);
            textView5.setTextColor(AppUiUtils.getContrastColor(priceChangeCategory));
            textView5.setBackground(
                    AppUiUtils.createRoundedBackground(textView5, AppUiUtils.getTeamDiffColor(priceChangeCategory)));
        }
        // The price row becomes clickable only inside ActivityMain. In other hosts it stays a
        // plain label.
        if (bj instanceof ActivityMain) {
            ActivityMain activityMain = (ActivityMain) bj;
            View findViewById = inflate.findViewById(R.id.priceLayout);
            findViewById.setBackgroundResource(AppUiUtils.resolveAttrResourceId(bj, R.attr.selectableItemBackground));
            if (PriceChangesView.hasPriceChangeData(findElementById)) {
                findViewById.setContentDescription(PriceChangesView.statusWithPercent(bj, findElementById));
            }
            findViewById.setOnClickListener(
                    new OnClickAction(activityMain, (byte) 1));
        }
        TextView textView6 = (TextView) inflate.findViewById(R.id.newsText);
        String optString2 = findElementById.optString("news");
        // News is shown only when showDetails is set and the text is non-empty. A missing
        // chance_of_playing_next_round is passed as -1.
        if (!showDetails || TextUtils.isEmpty(optString2)) {
            textView6.setVisibility(8);
        } else {
            textView6.setTextSize(0, baseTextSize);
            AppUiUtils.applyInjuryStyle(textView6, findElementById.optInt("chance_of_playing_next_round", -1));
            textView6.setText(optString2);
        }
        View findViewById2 = inflate.findViewById(R.id.titleRow);
        View findViewById3 = inflate.findViewById(R.id.typeLayout);
        findViewById2.getViewTreeObserver().addOnPreDrawListener(
                new PreDrawHandler(findViewById3, inflate, textView, findViewById2));
        return inflate;
    }

    /**
     * Returns a 1-based team id, matching short names case-insensitively. 0 means no match,
     * including a null name, since equalsIgnoreCase(null) is false.
     */
    public static int findTeamIndexByShortName(String str) {
        int i = 0;
        while (true) {
            if (i >= instance.getTeams().length()) {
                return 0;
            }
            if (instance.getTeams().optJSONObject(i).optString("short_name").equalsIgnoreCase(str)) {
                return i + 1;
            }
            i++;
        }
    }

    public static TextView createCenteredTextView(Context context) {
        TextView createTextView = new TextView(context);
        applyTextStyle(createTextView);
        createTextView.setGravity(17);
        return createTextView;
    }

    public static TextView createTextView(Context context) {
        TextView textView = new TextView(context);
        applyTextStyle(textView);
        return textView;
    }

    public static String getChatFriendsData(SharedPreferences preferences) {
        return preferences.getString("chatFriendsData", "{}");
    }

    /**
     * isInstance also matches subclasses anywhere in the cause chain, not just the top throwable.
     */
    public static boolean isCausedBy(Throwable th, Class causeType) {
        Iterator<Throwable> it = getCauseChain(th).iterator();
        while (it.hasNext()) {
            if (causeType.isInstance(it.next())) {
                return true;
            }
        }
        return false;
    }

    public static void layoutPlayerRow(PlayerCellView playerCellView, int rowHeight) {
        playerCellView.setLayoutParams(new AbsListView.LayoutParams(-1, rowHeight));
        // The row is split into fifths. For example, rowHeight 200 gives 40 px for the name and
        // value, a 132 px badge (3.3 fifths) and an 8 px fixture strip.
        int oneFifthRowHeight = rowHeight / 5;
        playerCellView.nameText.setHeight(oneFifthRowHeight);
        playerCellView.valueText.setHeight(oneFifthRowHeight);
        playerCellView.valueText.setTag(Integer.valueOf(oneFifthRowHeight));
        TextViewUtils.applyAutoSize(playerCellView.nameText, 1, (int) (
                baseTextSize * 0.9f));
        playerCellView.valueText.setTextSize(0, baseTextSize * 0.9f);

        playerCellView.teamBadge.getLayoutParams().height = (int) (oneFifthRowHeight * 3.3f);
        playerCellView.fdrLayout.getLayoutParams().height = (int) (oneFifthRowHeight * 0.2f);

        // Two integer divisions make a truncated /20. For example, retryCount2 800 gives 40.
        int overlaySize = instance.retryCount2 / 5 / 4;
        // Overlay icon height is capped at 0.9 of one fifth. With a fifth of 40 and overlaySize
        // 40, the height is 36.
        int minSpotSize = Math.min((int) (0.9f * oneFifthRowHeight), overlaySize);
        playerCellView.captainIcon.getLayoutParams().width = overlaySize;
        playerCellView.captainIcon.getLayoutParams().height = minSpotSize;
        playerCellView.injuryIcon.getLayoutParams().width = overlaySize;
        playerCellView.injuryIcon.getLayoutParams().height = minSpotSize;
        playerCellView.dreamTeamIcon.getLayoutParams().width = overlaySize;
        playerCellView.dreamTeamIcon.getLayoutParams().height = minSpotSize;

        playerCellView.subLayout.getLayoutParams().width = overlaySize;
        playerCellView.subLayout.getLayoutParams().height = minSpotSize;
        // The sub background is square, using the capped height on both sides.
        playerCellView.subBackground.getLayoutParams().width = minSpotSize;
        playerCellView.subBackground.getLayoutParams().height = minSpotSize;
    }

    public static void onLayoutReady(View view, ChipInfo chipInfo) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new GlobalLayoutAction(view, chipInfo, (byte) 4));
    }

    /**
     * With an empty str, the asset named str3 is read as UTF-8 instead. Either text is stored
     * under key str2 in "prefs_assets". Any exception yields "".
     */
    public static String loadAndCacheAsset(Context context, String str, String str2, String str3) {
        String str4 = str;
        try {
            if (TextUtils.isEmpty(str)) {
                InputStream open = context.getAssets().open(str3);
                byte[] bArr = new byte[open.available()];
                open.read(bArr);
                open.close();
                str4 = new String(bArr, "UTF-8");
            }
            SharedPreferences.Editor edit = context.getSharedPreferences("prefs_assets", 0).edit();
            edit.putString(str2, str4);
            edit.apply();
            return str4;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static Price getEffectivePrice(PlayerPriceHolder playerPriceHolder, boolean z) {
        PricingPhase countdownTimer;
        if (z) {
            PurchaseSource findPrimaryItem = findPrimaryItem(playerPriceHolder);
            if (findPrimaryItem != null) {
                // A discount phase takes precedence over the first listed phase. If both are
                // absent, the product's own price is used.
                if (findPrimaryItem.getDiscountPhase() != null) {
                    countdownTimer = findPrimaryItem.getDiscountPhase();
                } else {
                    countdownTimer = (PricingPhase) CollectionUtils.firstOrNull(findPrimaryItem.getPhases());
                }
                if (countdownTimer != null) {
                    return countdownTimer.price;
                }
            }
        }
        // Reached whenever no phase price was found, so playerPriceHolder must not be null here.
        // findPrimaryItem tolerates null, but this line does not.
        return playerPriceHolder.product.getPrice();
    }

    public static boolean isInvalidCredentialsError(String str) {
        // Locale.ROOT keeps lowercasing independent of the device language. A match needs
        // "invalid" plus either "username" or "password".
        String lowerCase = str.toLowerCase(Locale.ROOT);
        return lowerCase.contains("invalid") && (lowerCase.contains("username") || lowerCase.contains("password"));
    }

    public static boolean isInSquad(int i) {
        // A null squadIds means nobody is in the squad.
        for (int i2 = 0; instance.squadIds != null && i2 < instance.squadIds.length(); i2++) {
            if (instance.squadIds.optInt(i2) == i) {
                return true;
            }
        }
        return false;
    }

    /**
     * i picks stat slot 0 to 4, and any other value falls through to the selected-by slot. The
     * parameter is then reused to hold that slot's view id.
     */
    public static void bindStatRow(LinearLayout linearLayout, int i, JSONObject jSONObject, JSONArray jSONArray) {
        String str;
        String str2;
        String str3;
        Context context = linearLayout.getContext();
        if (i == 0) {
            str3 = context.getString(R.string.player_info_label_total_pts);
            str = jSONObject.optString("total_points");
            str2 = context.getString(R.string.common_label_total_points);
            i = R.id.text1;
        } else if (i == 1) {
            str3 = context.getString(R.string.status_label_bonus_points);
            str = jSONObject.optString("bonus");
            str2 = context.getString(R.string.player_info_tooltip_total_bonus_points);
            i = R.id.text2;
        } else if (i == 2) {
            int optInt = jSONObject.optInt("element_type");
            String str4 = "0";
            // element_type 1 uses the saves label. Before the first event (id <= 0), raw
            // defensive_contribution is shown instead of points. A null jSONArray shows "0".
            if (optInt == 1) {
                str3 = context.getString(R.string.player_info_label_saves_pts);
                if (jSONArray != null) {
                    str4 = PlayerInfoView.getSaveTotal(jSONArray);
                }
                str = str4;
                str2 = context.getString(R.string.player_info_tooltip_total_saves_points);
            } else if (instance.getCurrentEventId() <= 0) {
                str3 = context.getString(R.string.player_info_label_total_dc);
                str = jSONObject.optString("defensive_contribution");
                str2 = context.getString(R.string.player_info_tooltip_total_defensive_contributions);
            } else {
                str3 = context.getString(R.string.player_info_label_dc_pts);
                if (jSONArray != null) {
                    str4 = PlayerInfoView.getDefensiveContributionTotal(optInt, jSONArray);
                }
                str = str4;
                str2 = context.getString(R.string.player_info_tooltip_total_defensive_contributions_points);
            }
            i = R.id.text3;
        } else if (i == 3) {
            str3 = context.getString(R.string.player_info_label_form);
            str = jSONObject.optString("form");
            str2 = context.getString(R.string.player_info_form_explanation);
            i = R.id.text4;
        } else {
            str3 = context.getString(R.string.player_info_label_selected);
            str = jSONObject.optString("selected_by_percent") + "%";
            str2 = context.getString(R.string.player_info_tooltip_team_selected_by);
            i = R.id.text5;
        }
        StyledTextBuilder styledTextBuilder = new StyledTextBuilder(str3);
        styledTextBuilder.appendStyled(StringFormatter.concat("\n", str), SpanFactory.relativeSize(1.1f),
                SpanFactory.boldStyle());
        TextView textView = (TextView) linearLayout.findViewById(i);
        textView.setTextSize(0, baseTextSize * 0.8f);
        textView.setText(styledTextBuilder);
        // The tooltip text comes from a string resource, so the click listener is skipped only
        // when that resource is empty.
        if (TextUtils.isEmpty(str2)) {
            return;
        }
        textView.setOnClickListener(new ActionClickListener2(
                linearLayout, str2, (byte) 15));
    }

    /**
     * Position i holds team id i + 1. The trailing "none" entry sits at position teams.length().
     */
    public static ArrayAdapter createTeamAdapter(Context context) {
        ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.dropdown_item);
        for (int i = 0; i < instance.getTeams().length(); i++) {
            arrayAdapter.add(instance.getTeams().optJSONObject(i).optString("name"));
        }
        arrayAdapter.add(context.getString(R.string.common_label_none));
        return arrayAdapter;
    }

    public static void layoutSubsBadge(int i, View view) {
        TextView textView = (TextView) view.findViewById(R.id.subs_txt);
        // The badge is one fifth of retryCount2 wide, for example 160 px for 800.
        textView.setWidth(instance.retryCount2 / 5);
        TextViewUtils.applyAutoSize(textView, 1,
                (int) textView.getTextSize());
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.subs_bg);
        // The background is the given height i plus 2 dp.
        frameLayout.getLayoutParams().height = (int) (AppUiUtils.dpToPx(view.getContext(), 2)
                + i);
    }

    /**
     * No active network counts as disconnected.
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo activeNetworkInfo =
                ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static GradientDrawable createBackgroundGradient(Activity activity) {
        int[] iArr = new int[]{activity.getColor(R.color.bg_start),
                activity.getColor(R.color.bg_end)};
        GradientDrawable gradientDrawable =
                new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                        iArr);
        gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        // The radius is the screen width in px, centred on the view.
        gradientDrawable.setGradientRadius(activity.getResources().getDisplayMetrics().widthPixels);
        gradientDrawable.setGradientCenter(0.5f, 0.5f);
        return gradientDrawable;
    }

    /**
     * A failed verification is reported and treated as inactive even when isActive is true.
     */
    public static boolean isSubscriptionActive(SubscriptionEntitlement subscriptionEntitlement) {
        if (subscriptionEntitlement == null || !subscriptionEntitlement.isActive) {
            return false;
        }
        if (subscriptionEntitlement.verificationStatus == VerificationStatus.FAILED) {
            ErrorReporter.getInstance().recordException(
                    new IllegalStateException("Subscription entitlement failed verification"));
            return false;
        }
        return true;
    }

    public static void setSystemBarsAppearance(Activity activity, Boolean bool) {
        // A null argument derives light bars from the theme.
        boolean z = bool != null ? bool : isAltTheme();
        Window window = activity.getWindow();
        TypedHolder windowInsetsControllerCompat = new TypedHolder(window.getDecorView());
        // Newest controller first. Checks run from API 35 down to below API 26.
        KeyTrigger i = Build.VERSION.SDK_INT >= 35 ? new WindowBarControllerApi35(window,
                windowInsetsControllerCompat)
                : Build.VERSION.SDK_INT >= 30 ? new WindowBarControllerApi30(window,
                        windowInsetsControllerCompat)
                : Build.VERSION.SDK_INT >= 26 ? new WindowBarController(window,
                        windowInsetsControllerCompat)
                : new LegacyWindowBarController(window,
                        windowInsetsControllerCompat);
        i.setLightStatusBars(z);
        i.setLightNavigationBars(z);
    }

    /**
     * An odd theme index is the alternate theme. Negative odd values also count, since -1 % 2 is
     * -1.
     */
    public static boolean isAltTheme() {
        return selectedTheme % 2 != 0;
    }

    public static void showTwoFactorDialog(Activity activity, boolean z, LoginData loginData,
            SliderCallback sliderCallback) {
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        AppDialog create = new DialogBuilder(activity).create();

        // Back and outside taps cannot dismiss the dialog, so a result comes only through its
        // buttons or a dismiss.
        create.setCancelable(false);
        create.setTitle(create.getContext().getString(
                z ? R.string.login_dialog_session_expired_title : R.string.login_2fa_title));
        View inflate = LayoutInflater.from(activity).inflate(R.layout.popup_2fa, null);

        // In session-expired mode the extra title text inside the layout is shown.
        if (z) {
            inflate.findViewById(R.id.titleText).setVisibility(View.VISIBLE);
        }
        TextInputLayout textInputLayout = (TextInputLayout) inflate.findViewById(R.id.textInputLayout_1);
        TextInputEditText textInputEditText = (TextInputEditText) inflate.findViewById(R.id.editText_1);
        inflate.findViewById(R.id.button7).setOnClickListener(
                new ClickHandler(textInputEditText, textInputLayout, activity,
                        loginData, atomicBoolean, create, sliderCallback));
        create.setView(inflate);
        create.setButton(AppDialog.BUTTON_NEGATIVE, create.getContext().getString(R.string.common_button_cancel),
                new DialogClickHandler2(atomicBoolean, sliderCallback, (byte) 5));
        create.setOnDismissListener(
                new DialogDismissHandler(atomicBoolean, sliderCallback, (byte) 1));

        instance.showDialog(create);
        // The same flag goes to the confirm button, cancel and dismiss handlers. compareAndSet
        // reports false here only if the dialog failed to show and nothing else has claimed the
        // flag, so this path cannot report a second result.
        if(!create.isShowing() && atomicBoolean.compareAndSet(false, true)) {
            sliderCallback.onResult(Boolean.valueOf(false));
        }
    }
}
