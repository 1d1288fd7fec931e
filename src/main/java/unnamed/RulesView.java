/*
 * Screen content that lists either FAQ entries or rules as titled rows whose content views start
 * hidden, inside an inflated scroll layout. The constructor logs a screen_view event, inflates the
 * layout and loads a cached JSON array. loadFaq or loadRules then turns each element into a header
 * and a content view through addRow. substituteVariables fills placeholder tokens on both paths.
 * Any exception while loading is stored in AppDataStore.lastError and reported through a
 * connection error dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvaria.ffm2.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RulesView extends FrameLayout {
    /**
     * Cached WebView default font size. 0 means not read yet, and loadRules fills it from the
     * first WebView's settings.
     */
    public int defaultFontSize;
    public final boolean isFaq;
    public final LinearLayout rowsLayout;
    /**
     * Content views in the order their rows were added, appended by addRow.
     */
    public final ArrayList<View> rowViews = new ArrayList<>();

    public RulesView(BottomSheetActivity bottomSheetActivity, boolean z) {
        super(bottomSheetActivity);
        this.isFaq = z;
        // The cast holds because the BottomSheetActivity given to super is the view's context.
        Activity activity = (Activity) getContext();
        AppUiUtils.hideKeyboardIfShown(activity);
        Bundle bundle = new Bundle();
        bundle.putString("screen_class", activity.getClass().getSimpleName());
        bundle.putString("screen_name", z ? "ViewFAQ" : "ViewRules");
        AppDataStore.logAnalyticsEvent(bundle, "screen_view");
        LayoutInflater.from(getContext()).inflate(R.layout.rules_inner_rules, this);
        AppDataStore.instance.applyContentPadding(findViewById(R.id.scrollView));
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.rowsLayout);
        // Assigned before loading because addRow writes into this layout.
        this.rowsLayout = linearLayout;
        try {
            if (z) {
                // FAQ and rules each pass their own version resource, two keys and asset name to
                // loadCachedJsonArray.
                loadFaq(AppDataStore.loadCachedJsonArray(getContext(), R.integer.localFaqVersion, "faq_ver", "FaqJson", "faq.json"));
            } else {
                loadRules(AppDataStore.loadCachedJsonArray(getContext(), R.integer.localRulesVersion, "rules_ver", "RulesJson", "rules.json"));
            }
        } catch (Exception e) {
            // Anything thrown while loading or building rows ends here, including a null JSON
            // element hit by optString. It is recorded and shown as a dialog instead of escaping
            // the constructor.
            e.printStackTrace();
            AppDataStore appDataStore = AppDataStore.instance;
            appDataStore.lastError = e;
            appDataStore.createConnectionErrorDialog(getContext(), null);
        }
    }

    /**
     * Adds an optional divider, a tappable header showing str, and the given content view, hidden,
     * directly below it. The loaders pass true for z on every row after the first.
     */
    public final void addRow(String str, View view, boolean z) {
        LinearLayout linearLayout = this.rowsLayout;
        if (z) {
            View view2 = new View(getContext());
            view2.setBackgroundColor(AppUiUtils.getDividerColor(getContext()));
            // Width is MATCH_PARENT. Height is 1dp in pixels but at least 1, so rounding down to 0
            // on low-density screens still leaves a line.
            view2.setLayoutParams(new LinearLayout.LayoutParams(-1, Math.max(1, (int) AppUiUtils.dpToPx(getContext(), 1))));
            linearLayout.addView(view2);
        }
        TextView textView = new TextView(getContext());
        // 16 is Gravity.CENTER_VERTICAL. Padding is doubled on the left, top and bottom and is 0
        // on the right.
        textView.setGravity(16);
        int i = AppDataStore.padding << 1;
        textView.setPadding(i, i, 0, i);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so baseTextSize is read as pixels.
        textView.setTextSize(0, AppDataStore.baseTextSize);
        textView.setTextColor(getContext().getColor(AppDataStore.actionColorRes));
        textView.setBackgroundResource(AppUiUtils.resolveAttrResourceId(getContext(), android.R.attr.selectableItemBackground));
        textView.setText(str);
        linearLayout.addView(textView, new LinearLayout.LayoutParams(-1, -2));
        // 8 is View.GONE, so the content starts hidden and takes no space.
        view.setVisibility(8);
        linearLayout.addView(view, new LinearLayout.LayoutParams(-1, -2));
        this.rowViews.add(view);
        textView.setOnClickListener(new ActionClickListener2(this, view, (byte) 23));
    }

    /**
     * Replaces three tokens, each at every occurrence. The wildcard gameweek becomes a string
     * resource, the wildcard date a formatted weekday date, and the lock time 09:00 today in
     * London time.
     */
    public final String substituteVariables(String str) {
        String replace = str.replace("x.wildcard.gw", getContext().getString(R.string.config_wildcard_gameweek));
        Context context = getContext();
        ThemeColors dateFormatHolder = AppUiUtils.formatCache;
        // The resource holds seconds, and multiplying by 1000L widens to long first. For example,
        // 1700000000 becomes 1700000000000, which would overflow in int arithmetic.
        String replace2 = replace.replace("x.wildcard.date", AppUiUtils.formatWeekdayDate(new Date(context.getResources().getInteger(R.integer.config_wildcard_deadline_date) * 1000L)));
        // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so the result is
        // today's 09:00:00.000 in that zone.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/London"));
        calendar.set(11, 9);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return replace2.replace("x.lock.time", AppUiUtils.formatTime(calendar.getTimeInMillis()));
    }

    /**
     * One row per element: question q as the header and answer a as a selectable TextView with
     * inline spans.
     */
    public final void loadFaq(JSONArray jSONArray) {
        int length = jSONArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject optJSONObject = jSONArray.optJSONObject(i);
            TextView textView = new TextView(getContext());
            int i2 = AppDataStore.padding;
            int i3 = i2 << 1;
            // Horizontal padding is twice the vertical, and text is 85% of baseTextSize in pixels.
            textView.setPadding(i3, i2, i3, i2);
            textView.setTextSize(0, AppDataStore.baseTextSize * 0.85f);
            textView.setTextColor(getContext().getColor(AppDataStore.actionColorRes));
            textView.setBackgroundColor(getContext().getColor(AppDataStore.surfaceColorRes));
            String substituteVariables = substituteVariables(optJSONObject.optString("a"));
            StyledTextBuilder styledTextBuilder = new StyledTextBuilder(substituteVariables);
            // Each token is five characters long, hence indexOf + 5, and only its first occurrence
            // gets a span. Each token passes its own DrawableBuilder variant byte, from 0 to 6.
            int indexOf = substituteVariables.indexOf("x.cap");
            if (indexOf != -1) {
                styledTextBuilder.applySpans(indexOf, indexOf + 5, new CustomSpan[]{new CustomSpan(new DrawableBuilder(this, (byte) 0))});
            }
            int indexOf2 = substituteVariables.indexOf("x.vcp");
            if (indexOf2 != -1) {
                styledTextBuilder.applySpans(indexOf2, indexOf2 + 5, new CustomSpan[]{new CustomSpan(new DrawableBuilder(this, (byte) 1))});
            }
            int indexOf3 = substituteVariables.indexOf("x.drm");
            if (indexOf3 != -1) {
                styledTextBuilder.applySpans(indexOf3, indexOf3 + 5, new CustomSpan[]{new CustomSpan(new DrawableBuilder(this, (byte) 2))});
            }
            int indexOf4 = substituteVariables.indexOf("x.i00");
            if (indexOf4 != -1) {
                styledTextBuilder.applySpans(indexOf4, indexOf4 + 5, new CustomSpan[]{new CustomSpan(new DrawableBuilder(this, (byte) 3))});
            }
            int indexOf5 = substituteVariables.indexOf("x.i25");
            if (indexOf5 != -1) {
                styledTextBuilder.applySpans(indexOf5, indexOf5 + 5, new CustomSpan[]{new CustomSpan(new DrawableBuilder(this, (byte) 4))});
            }
            int indexOf6 = substituteVariables.indexOf("x.i50");
            if (indexOf6 != -1) {
                styledTextBuilder.applySpans(indexOf6, indexOf6 + 5, new CustomSpan[]{new CustomSpan(new DrawableBuilder(this, (byte) 5))});
            }
            int indexOf7 = substituteVariables.indexOf("x.i75");
            if (indexOf7 != -1) {
                styledTextBuilder.applySpans(indexOf7, indexOf7 + 5, new CustomSpan[]{new CustomSpan(new DrawableBuilder(this, (byte) 6))});
            }
            // A 15-character scale of five 3-character cells. Cell n covers offsets 3(n−1) to 3n,
            // so cell 2 spans indexOf8+3 to indexOf8+6. Each cell gets a contrast foreground plus
            // a ColorSpan in that number's color, and the whole scale is then drawn at 1.3 times
            // size.
            int indexOf8 = substituteVariables.indexOf(" 1  2  3  4  5 ");
            if (indexOf8 != -1) {
                for (int i4 = 0; i4 < 5; i4++) {
                    int i5 = i4 + 1;
                    int colorRes = AppUiUtils.getTeamDiffColor(i5);
                    int i6 = i5 * 3;
                    int i7 = (i4 * 3) + indexOf8;
                    styledTextBuilder.applySpans(i7, i6 + indexOf8, new CustomSpan[]{SpanFactory.foregroundColor(AppUiUtils.getContrastColor(i5)), new CustomSpan(new ColorSpan(1, getContext().getColor(colorRes)))});
                }
                int i8 = indexOf8 + 15;
                styledTextBuilder.applySpans(indexOf8, i8, SpanFactory.relativeSize(1.3f));
            }
            textView.setText(styledTextBuilder);
            textView.setTextIsSelectable(true);
            // Every row but the first gets a divider above its header.
            addRow(optJSONObject.optString("q"), textView, i > 0);
        }
    }

    /**
     * One row per element: title as the header and data as HTML in a WebView whose text color
     * follows the theme.
     */
    public final void loadRules(JSONArray jSONArray) {
        String str;
        int length = jSONArray.length();
        // Black text for the alternate theme and white otherwise, applied by a CSS rule to every
        // element.
        if (AppDataStore.isAltTheme()) {
            str = "black";
        } else {
            str = "white";
        }
        for (int i = 0; i < length; i++) {
            JSONObject optJSONObject = jSONArray.optJSONObject(i);
            // Each WebView is created with the application context rather than the activity.
            WebView webView = new WebView(getContext().getApplicationContext());
            WebSettings settings = webView.getSettings();
            int i2 = this.defaultFontSize;
            // The platform default is read once and reused as the base for later rows.
            if (i2 == 0) {
                i2 = settings.getDefaultFontSize();
                this.defaultFontSize = i2;
            }
            // If getFontSize() returns 1.0, a default of 16 gives (int) 13.6 = 13.
            settings.setDefaultFontSize((int) (AppDataStore.instance.getFontSize() * (i2 * 0.85f)));
            webView.setBackgroundColor(getContext().getColor(AppDataStore.surfaceColorRes));
            webView.setVerticalScrollBarEnabled(false);
            webView.setWebViewClient(new ContentWebViewClient(this, (byte) 0));
            // The style tag goes before the substituted HTML, and both load as UTF-8 text/html.
            webView.loadData(StringUtils.builderOf("<style>*{color:", str, ";}</style>").append(substituteVariables(optJSONObject.optString("data"))).toString(), "text/html", "utf-8");
            addRow(optJSONObject.optString("title"), webView, i > 0);
        }
    }
}
