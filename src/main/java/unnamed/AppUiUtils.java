/*
 * Static helpers shared by the app's screens: unit and colour conversion, view backgrounds and
 * text styling, keyboard, clipboard and notification checks, password validation, share text, date
 * formatting, crash reporting, locale setup and app restarts, bottom-sheet option lists and an
 * anchored tooltip popup. Most methods stand alone and read styling values from AppDataStore's
 * static fields and its shared instance. The shared state is in the static fields. timePattern is
 * written by updateTimePattern and appended by every date helper except formatDate, so it should
 * be refreshed before dates are formatted; formatCache supplies the map that formatDate keeps its
 * formatters in. The two bottom-sheet methods build their rows through buildOptionList and share a
 * one-element index array between the rows and the apply button.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.textfield.TextInputLayout;
import com.melvaria.ffm2.ActivityLogin;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AppUiUtils {
    /**
     * Holder whose get() result formatDate casts to a map and uses to reuse SimpleDateFormat
     * instances across calls.
     */
    public static final ThemeColors formatCache = new ThemeColors((byte) 5);
    /**
     * Time-of-day part of every date pattern built below; updateTimePattern rewrites it, and
     * volatile makes that write visible to formatting done on other threads.
     */
    public static volatile String timePattern = "";
    public static final DebugState debugState = new DebugState();
    public static final SharedState sharedState = new SharedState();

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the result is scaled by the display density: 48 at
     * a density of 2.75 gives 132.0 pixels.
     */
    public static float dpToPx(Context context, int i) {
        return TypedValue.applyDimension(1, i, context.getResources().getDisplayMetrics());
    }

    /**
     * Walks the configured language codes in array order and returns the first one that the
     * default locale's language starts with, so the order of the array decides ties; a null
     * context or no match returns an empty string.
     */
    public static String getLanguageCode(Context context) {
        String language = Locale.getDefault().getLanguage();
        if (language != null && context != null) {
            for (String str : context.getResources().getStringArray(R.array.settings_language_codes)) {
                if (language.startsWith(str)) {
                    return str;
                }
            }
        }
        return "";
    }

    /**
     * Maps the four chips to their drawables; any other chip gives 0, which setChipIcon takes to
     * mean no icon.
     */
    public static int getChipIconRes(ChipInfo2.ChipName chipName) {
        switch (chipName) {
            case BENCH_BOOST:
                return R.drawable.chip1;
            case FREE_HIT:
                return R.drawable.chip2;
            case TRIPLE_CAPTAIN:
                return R.drawable.chip3;
            case WILDCARD:
                return R.drawable.chip4;
            default:
                return 0;
        }
    }

    public static GradientDrawable createRoundedBackground(TextView textView, int i) {
        Context context = textView.getContext();
        // Values with these top bytes are treated as color resource ids
        if (i >>> 24 == 127 || i >>> 24 == 1) {
            try {
                i = context.getColor(i);
            } catch (RuntimeException unused) {
            }
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(i);
        // The large radius rounds the short sides of a chip-sized view fully, giving a pill shape.
        gradientDrawable.setCornerRadius(100.0f);
        return gradientDrawable;
    }

    /**
     * Returns true only for a password of at least eight characters with an uppercase letter, a
     * lowercase letter, a digit and a special character; on failure it sets one error on the
     * layout and returns false.
     */
    public static boolean validatePassword(Context context, String str, TextInputLayout textInputLayout) {
        // TextUtils.isEmpty also covers null, so a null password gets the length error rather than
        // throwing in the loop.
        if (TextUtils.isEmpty(str) || str.length() < 8) {
            textInputLayout.setError(context.getString(R.string.register_error_password_length));
            return false;
        }
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        boolean z4 = false;
        for (int i = 0; i < str.length(); i++) {
            char charAt = str.charAt(i);
            if (charAt >= '0' && charAt <= '9') {
                z3 = true;
            } else if (charAt >= 'A' && charAt <= 'Z') {
                z = true;
            } else if (charAt >= 'a' && charAt <= 'z') {
                z2 = true;
            } else if ("".indexOf(charAt) >= 0) {
                z4 = true;
            }
            // Stops scanning once all four kinds have been seen; later characters cannot change
            // the result.
            if (z3 && z && z2 && z4) {
                break;
            }
        }
        // The checks run in a fixed order, so only the first missing kind is reported: "abcdefgh1"
        // lacks both an uppercase letter and a special character but gets only the case error.
        if (!z2 || !z) {
            textInputLayout.setError(context.getString(R.string.register_error_password_case));
            return false;
        } else if (!z3) {
            textInputLayout.setError(context.getString(R.string.register_error_password_number));
            return false;
        } else if (!z4) {
            textInputLayout.setError(context.getString(R.string.register_error_password_special_character));
            return false;
        } else {
            clearError(textInputLayout);
            return true;
        }
    }

    public static void performHapticFeedback(View view) {
        if (view != null) {
            // Picks a different haptic constant on API 34 and later; a null view is ignored.
            view.performHapticFeedback(Build.VERSION.SDK_INT >= 34 ? 23 : 6);
        }
    }

    public static void reportBillingError(ConsentEvent consentEvent, String str) {
        // The string result is discarded and the call has no effect on what follows.
        Objects.toString(consentEvent);
        ErrorCode errorCode = consentEvent.code;
        // These five codes are left out of crash reporting; any other billing error is recorded
        // with the caller's context text, the code, its description and the event message.
        if (errorCode != ErrorCode.PurchaseCancelledError && errorCode != ErrorCode.NetworkError
                && errorCode != ErrorCode.PaymentPendingError
                && errorCode != ErrorCode.OperationAlreadyInProgressError
                && errorCode != ErrorCode.PurchaseNotAllowedError) {
            StartupLogger.getInstance().recordException(new Exception("Billing failed: " + str + " " + errorCode + " "
                    + consentEvent.code.getDescription() + " " + consentEvent.message));
        }
    }

    /**
     * A failed chat database write that the app carries on from: reported to the crash reporter.
     */
    public static void logFailure(String str, Exception exc) {
        StartupLogger.getInstance().recordException(new Exception("Chat write failed: ".concat(str), exc));
    }

    /**
     * A failure the app carries on from, reported to the crash reporter with what was being done.
     */
    public static void logError(String str, Exception exc) {
        StartupLogger.getInstance().recordException(new Exception(str, exc));
    }

    public static void reportFirebaseError(String str, Exception exc) {
        Objects.toString(exc);
        // The exception is passed as the cause, so the report keeps its stack trace under the
        // given message.
        StartupLogger.getInstance().recordException(new Exception("Firebase write failed: ".concat(str), exc));
    }

    /**
     * Sets an icon only for a chip that getChipIconRes knows; its size comes from AppDataStore's
     * scaled height, so chip buttons match other scaled icons.
     */
    public static void setChipIcon(MaterialButton materialButton, ChipInfo2.ChipName chipName) {
        int chipIconRes = getChipIconRes(chipName);
        if (chipIconRes != 0) {
            materialButton.setIconResource(chipIconRes);
            materialButton.setIconSize(AppDataStore.instance.getScaledHeight());
            materialButton.setIconGravity(2);
        }
    }

    public static String getChipName(ChipInfo2.ChipName chipName, Context context) {
        switch (chipName) {
            case BENCH_BOOST:
                return context.getString(R.string.chip_bench_boost);
            case FREE_HIT:
                return context.getString(R.string.chip_free_hit);
            case TRIPLE_CAPTAIN:
                return context.getString(R.string.chip_triple_captain);
            case WILDCARD:
                return context.getString(R.string.chip_wildcard);
            default:
                return "";
        }
    }

    /**
     * Styles a text view by an integer level: 100 gets the theme's container and action colours
     * with no icon, while -1, 0, 25, 50 and 75 get a level colour, a matching text colour and a
     * tinted icon at the start.
     */
    public static void applyInjuryStyle(TextView textView, int i) {
        Context context = textView.getContext();
        if (i == 100) {
            textView.setBackgroundColor(context.getColor(AppDataStore.secondaryContainerColorRes));
            textView.setTextColor(context.getColor(AppDataStore.actionColorRes));
            textView.setCompoundDrawablesRelative(null, null, null, null);
            return;
        }
        int[] elementTypeColors = new int[2];

        if (i == -1 || i == 0) {
            elementTypeColors[0] = R.color.player_inj0;
            // -1 is opaque white and -16777216 is opaque black, so 0 and 25 get white text and 50
            // and 75 get black text.
            elementTypeColors[1] = -1;
        } else if (i == 25) {
            elementTypeColors[0] = R.color.player_inj25;
            elementTypeColors[1] = -1;
        } else if (i == 50) {
            elementTypeColors[0] = R.color.player_inj50;
            elementTypeColors[1] = -16777216;
        } else if (i == 75) {
            elementTypeColors[0] = R.color.player_inj75;
            elementTypeColors[1] = -16777216;
        }

        // Any other value, for example 10, leaves the colour slot at 0, so only the icon is
        // cleared and the view keeps its current background and text colour.
        if (elementTypeColors[0] == 0) {
            textView.setCompoundDrawablesRelative(null, null, null, null);
            return;
        }
        textView.setBackgroundColor(context.getColor(elementTypeColors[0]));
        textView.setTextColor(elementTypeColors[1]);
        // mutate() gives this view its own drawable state, so the tint does not spread to other
        // users of the same drawable resource.
        Drawable mutate = context.getDrawable(R.drawable.inj_news).mutate();
        mutate.setTint(elementTypeColors[1]);
        // The icon is square and a fifth larger than the text: 20 px text gives a 24 by 24 px
        // icon.
        int textSize = (int) (textView.getTextSize() * 1.2f);
        mutate.setBounds(0, 0, textSize, textSize);
        textView.setCompoundDrawablesRelative(mutate, null, null, null);
        textView.setCompoundDrawablePadding(AppDataStore.padding);
    }

    public static void applyOutlineBackground(TextView textView, boolean z) {
        // With z true the fill is 0, a fully transparent colour whose top byte skips the resource
        // lookup, so only the 1 dp outline shows.
        GradientDrawable createRoundedBackground = createRoundedBackground(textView, z ? 0 : textView.getContext().getColor(AppDataStore.secondaryContainerColorRes));
        createRoundedBackground.setStroke((int) dpToPx(textView.getContext(), 1), textView.getContext().getColor(AppDataStore.outlineColorRes));
        textView.setBackground(createRoundedBackground);
    }

    /**
     * Builds a background from colour i and style i2: 1 is a plain fill, 2 a fill with a divider
     * layer on top, 3 a filled rectangle with a 1 dp divider-coloured stroke, and z adds the
     * theme's ripple above whichever layers were made.
     */
    public static void applyBackground(View view, int i, int i2, boolean z) {
        if (view != null) {
            Context context = view.getContext();
            if (i >>> 24 == 127 || i >>> 24 == 1) {
                try {
                    i = context.getColor(i);
                } catch (RuntimeException unused) {
                }
            }
            ArrayList arrayList = new ArrayList<>();
            if (i2 == 1) {
                arrayList.add(new ColorDrawable(i));
            } else if (i2 == 2) {
                arrayList.add(new ColorDrawable(i));
                Drawable divider = view.getContext().getDrawable(R.drawable.divider_row);
                divider.setTint(AppUiUtils.getDividerColor(view.getContext()));
                arrayList.add(divider);
            } else if (i2 == 3) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setStroke((int) AppUiUtils.dpToPx(view.getContext(), 1), AppUiUtils.getDividerColor(view.getContext()));
                gradientDrawable.setColor(i);
                arrayList.add(gradientDrawable);
            }
            if (z) {
                // The ripple is added last so it draws above the fill and divider and stays
                // visible on press.
                arrayList.add(view.getContext().getDrawable(AppUiUtils.resolveAttrResourceId(view.getContext(), R.attr.selectableItemBackground)));
            }
            Drawable drawable;
            // Several layers are stacked in a LayerDrawable in the order they were added; a single
            // layer is used directly.
            if (arrayList.size() > 1) {
                Drawable[] drawableArr = new Drawable[arrayList.size()];
                arrayList.toArray(drawableArr);
                drawable = new LayerDrawable(drawableArr);
            } else if (arrayList.size() == 1) {
                drawable = (Drawable) arrayList.get(0);
            } else {
                drawable = null;
            }
            // With no layers, for example style 0 and no ripple, the view keeps its existing
            // background.
            if (drawable != null) {
                view.setBackground(drawable);
            }
        }
    }

    public static void bindCopyableText(TextView textView, String str) {
        StringFormatter2.applyText(textView, str);
        textView.setOnClickListener(new NavigationClickListener(textView, (byte) 11));
    }

    /**
     * Builds plain share text for a team: a header with the team name, the player's name, the
     * gameweek and the bank, then one line per element type 1 to 4, and opens the system share
     * chooser with it.
     */
    public static void shareTeam(Context context, ArrayList arrayList, JSONObject jSONObject, int i, String str, boolean z) {
        StringBuilder sb = new StringBuilder(jSONObject.optString("name") + " - ");
        StringBuilder s = new StringBuilder(sb.toString() + jSONObject.optString("player_first_name") + " " + jSONObject.optString("player_last_name"));
        // The bank value goes through insertDecimalPoint, so "1005" becomes "100.5"; when the
        // result is empty the bank line is left out of the header.
        String insertDecimalPoint = insertDecimalPoint(str, true, true);
        StringBuilder n = StringUtils.builderOf(s.toString(), "\nGameweek ");
        AppDataStore.instance.getClass();
        String header = StringConcat.appendAll(n.append(AppDataStore.getGameweekName(i)),
                insertDecimalPoint.isEmpty() ? "" : "\nBank - ".concat(insertDecimalPoint), "\n\n");
        String str2 = "";
        StringBuilder sb2 = new StringBuilder(str2);
        String str3 = "";
        StringBuilder sb3 = new StringBuilder(str3);
        String str4 = "";
        StringBuilder sb4 = new StringBuilder(str4);
        String str5 = "";
        StringBuilder sb5 = new StringBuilder(str5);
        StringBuilder sb6 = new StringBuilder();
        StringBuilder sb7 = new StringBuilder();
        StringBuilder sb8 = new StringBuilder();
        StringBuilder sb9 = new StringBuilder();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            CellData cellData = (CellData) it.next();
            // Empty cells add nothing to any line.
            if (!cellData.empty) {
                StringBuilder sb10 = new StringBuilder(str2 + cellData.webName);
                sb10.append(cellData.isCaptain ? "" : cellData.isViceCaptain ? "" : "");
                String sb11 = sb10.toString();
                int i2 = cellData.position;
                int i3 = cellData.elementType;
                // Cells with a position below 20 are listed in the main builder for their element
                // type; cells at 20 or above go into a second builder for the same type, and
                // elements of any other type are dropped.
                if (i2 < 20) {
                    if (i3 == 1) {
                        String str10 = ", ";
                        sb2.append(sb2.length() == 0 ? str2 : str10);
                        sb2.append(sb11);
                    } else if (i3 == 2) {
                        sb3.append(sb3.length() == 0 ? str3 : ", ");
                        sb3.append(sb11);
                    } else if (i3 == 3) {
                        sb4.append(sb4.length() == 0 ? str4 : ", ");
                        sb4.append(sb11);
                    } else if (i3 == 4) {
                        sb5.append(sb5.length() == 0 ? str5 : ", ");
                        sb5.append(sb11);
                    }
                } else if (i3 == 1) {
                    String str11 = " (";
                    // The second builder opens with " (" on its first name and is closed with ")"
                    // below, so a type line reads like "A, B (C, D)".
                    sb6.append(sb6.length() == 0 ? str11 : ", ");
                    sb6.append(sb11);
                } else if (i3 == 2) {
                    String str12 = " (";
                    sb7.append(sb7.length() == 0 ? str12 : ", ");
                    sb7.append(sb11);
                } else if (i3 == 3) {
                    String str13 = " (";
                    sb8.append(sb8.length() == 0 ? str13 : ", ");
                    sb8.append(sb11);
                } else if (i3 == 4) {
                    String str14 = " (";
                    sb9.append(sb9.length() == 0 ? str14 : ", ");
                    sb9.append(sb11);
                }
            }
        }
        String str15 = ")";
        // Each parenthesised group is appended to its type line only when it has names, so a type
        // with no such cells gets no empty brackets.
        sb2.append(sb6.length() == 0 ? str2 : sb6 + str15);
        sb3.append(sb7.length() == 0 ? str3 : sb7 + str15);
        sb4.append(sb8.length() == 0 ? str4 : sb8 + str15);
        sb5.append(sb9.length() == 0 ? str5 : sb9 + str15);
        String str16 = new StringBuilder(header)
                .append(sb2).append("\n")
                .append(sb3).append("\n")
                .append(sb4).append("\n")
                .append(sb5).toString()
                .concat("\n\nFantasy Football Manager: https://squadhub.example/");
        // When z is set, a link made from the url_view_team resource, the team object's id value
        // and the gameweek number is added after the site line.
        if (z) {
            StringBuilder n3 = StringUtils.builderOf(str16, "\nOpen team in app: https://");
            n3.append(context.getString(R.string.url_view_team));
            n3.append("/");
            n3.append(jSONObject.optInt(""));
            n3.append("-");
            n3.append(i);
            str16 = n3.toString();
        }
        // ACTION_SEND with a text/plain extra, shown through a chooser titled with the menu label;
        // the analytics event is logged once the chooser has been started.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", str16);
        intent.setType("text/plain");
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.menu_share_team)));
        AppDataStore.logAnalyticsEvent(null, "share_team_text");
    }

    /**
     * Hides the soft keyboard for the window that holds view; the view must be attached, since its
     * window token is what is passed.
     */
    public static void hideKeyboard(Context context, View view) {
        ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * True when either of the two site names appears anywhere in the string; null and empty
     * strings give false.
     */
    public static boolean isAppUrl(String str) {
        return !TextUtils.isEmpty(str) && (str.contains("squadhub.example") || str.contains("fantasy.premierleague.com"));
    }

    /**
     * Reports true when notifications are off for the whole app, or on API 26 and later when the
     * named channel exists with importance 0 (IMPORTANCE_NONE).
     */
    public static boolean isNotificationChannelBlocked(Context context, String str) {
        NotificationManagerCompat notificationHelper = NotificationManagerCompat.from(context);

        if (notificationHelper.areNotificationsEnabled()) {
            int i = Build.VERSION.SDK_INT;
            if (i >= 26) {
                NotificationChannel notificationChannel = ((NotificationManager) context.getSystemService("notification")).getNotificationChannel(str);
                // A channel that has not been created yet comes back null and counts as not
                // blocked.
                return (notificationChannel != null) && notificationChannel.getImportance() == 0;
            }
            return false;
        }
        return true;
    }

    /**
     * The launcher and the main screen start only in a process whose Application has set up the
     * shared store; a process restored straight into one of them is started over instead.
     */
    public static boolean canStart(BottomSheetActivity bottomSheetActivity) {
        // A null prefs means the shared store was never set up in this process, so the app is
        // relaunched and the caller is told not to continue.
        if (AppDataStore.instance.prefs != null) {
            return true;
        }
        restartApp(bottomSheetActivity);
        return false;
    }

    // Closes the app when it runs under an unexpected package name
    public static boolean verifyPackageName(BottomSheetActivity bottomSheetActivity) {
        byte[] bArr = {};

        String expected = new StringBuilder(CredentialCodec.decode(new String(new byte[]{})))
                .append(CredentialCodec.decode(new String(bArr)))
                .append(CredentialCodec.decode(new String(new byte[]{})))
                .append(CredentialCodec.decode(new String(bArr)))
                .append(CredentialCodec.decode(new String(new byte[]{})))
                .append("").toString();
        // Compared without regard to case against a name assembled from decoded parts.
        if (!bottomSheetActivity.getPackageName().equalsIgnoreCase(expected)) {
            Bundle bundle = new Bundle();
            bundle.putString("package", bottomSheetActivity.getPackageName());
            bundle.putString("class", bottomSheetActivity.getClass().getSimpleName());
            AppDataStore.logAnalyticsEvent(bundle, "wrong_package");
            // Removes the task and then ends the process, so the activity does not carry on after
            // the check fails.
            bottomSheetActivity.finishAndRemoveTask();
            System.exit(0);
            return false;
        }
        return true;
    }

    /**
     * Returns {colour resource, text colour} for an element type: types 1 to 3 get black text, and
     * type 4 and any unknown type share the fourth colour with white text.
     */
    public static int[] getElementTypeColors(int i) {
        int[] elementTypeColors = new int[2];
        elementTypeColors[0] = 0;
        elementTypeColors[1] = 0;
        switch (i) {
            case 1:
                elementTypeColors[0] = R.color.element_type1;
                elementTypeColors[1] = -16777216;
                break;
            case 2:
                elementTypeColors[0] = R.color.element_type2;
                elementTypeColors[1] = -16777216;
                break;
            case 3:
                elementTypeColors[0] = R.color.element_type3;
                elementTypeColors[1] = -16777216;
                break;
            default:
                elementTypeColors[0] = R.color.element_type4;
                elementTypeColors[1] = -1;
                break;
        }
        return elementTypeColors;
    }

    public static int randomInRange(int i, int i2) {
        if (i < i2) {
            // Both bounds are inclusive: (3, 5) calls nextInt(3) and adds 3, giving 3, 4 or 5.
            return new Random().nextInt((i2 - i) + 1) + i;
        }
        // Equal bounds also land here, so (4, 4) returns 0, not 4.
        DebugLog.error("max must be greater than min");
        return 0;
    }

    /**
     * Returns the cancel-transfer string alone, or when id i matches an element, that string
     * followed by the element's web name and team short name, with the name part in bold.
     */
    public static CharSequence buildPlayerLabel(Context context, int i) {
        String string = context.getString(R.string.bottomsheet_cancel_transfer);
        if (i > 0) {
            AppDataStore instance = AppDataStore.instance;
            instance.getClass();
            JSONObject element = AppDataStore.findElementById(i, null);
            if (element != null) {
                // Team ids are 1-based and the teams array is 0-based, so team 1 is at index 0; a
                // missing team leaves the web name without the bracketed short name.
                JSONObject optJSONObject = instance.getTeams().optJSONObject(element.optInt("team") - 1);
                String webName = element.optString("web_name");
                String sb = optJSONObject != null
                        ? StringUtils.builderOf(webName, " (").append(optJSONObject.optString("short_name")).append(")").toString()
                        : webName;
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(StringUtils.concat(string, "", sb));
                // The bold span starts three characters after the prefix and runs to the end of
                // the built text.
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), string.length() + 3, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spannableStringBuilder;
            }
        }
        return string;
    }

    public static int getMinTouchSize(Context context) {
        // Never smaller than 48 dp, the usual minimum touch target, and larger when the app's icon
        // size is bigger.
        return Math.max(AppDataStore.iconSize, (int) dpToPx(context, 48));
    }

    public static int getPitchIconRes(int i, int i2) {
        // Returns one drawable id for each of the values 1 to 20, a second one when i2 is 1, and a
        // shared fallback for any other i.
        switch (i) {
            case 1:
                return i2 == 1 ? 2131231268 : 2131231247;
            case 2:
                return i2 == 1 ? 2131231272 : 2131231269;
            case 3:
                return i2 == 1 ? 2131231274 : 2131231273;
            case 4:
                return i2 == 1 ? 2131231276 : 2131231275;
            case 5:
                return i2 == 1 ? 2131231278 : 2131231277;
            case 6:
                return i2 == 1 ? 2131231280 : 2131231279;
            case 7:
                return i2 == 1 ? 2131231282 : 2131231281;
            case 8:
                return i2 == 1 ? 2131231284 : 2131231283;
            case 9:
                return i2 == 1 ? 2131231286 : 2131231285;
            case 10:
                return i2 == 1 ? 2131231249 : 2131231248;
            case 11:
                return i2 == 1 ? 2131231251 : 2131231250;
            case 12:
                return i2 == 1 ? 2131231253 : 2131231252;
            case 13:
                return i2 == 1 ? 2131231255 : 2131231254;
            case 14:
                return i2 == 1 ? 2131231257 : 2131231256;
            case 15:
                return i2 == 1 ? 2131231259 : 2131231258;
            case 16:
                return i2 == 1 ? 2131231261 : 2131231260;
            case 17:
                return i2 == 1 ? 2131231263 : 2131231262;
            case 18:
                return i2 == 1 ? 2131231265 : 2131231264;
            case 19:
                return i2 == 1 ? 2131231267 : 2131231266;
            case 20:
                return i2 == 1 ? 2131231271 : 2131231270;
            default:
                return 2131231246;
        }
    }

    public static Drawable getTintedDrawable(Context context, int i, int i2) {
        Drawable mutate = context.getDrawable(i).mutate();
        // A tint argument of 0 falls back to the app's accent colour; the drawable is mutated
        // first so the shared resource keeps its own tint.
        mutate.setTint(context.getColor(i2 == 0 ? AppDataStore.accentColor : i2));
        return mutate;
    }

    /**
     * Saved accounts send the user to the main screen; if there are none, or reading them throws,
     * the main screen is still chosen while a fetch is in progress, and otherwise the login
     * screen.
     */
    public static Class getStartActivityClass(Context context) {
        try {
            Set<String> stringSet = context.getSharedPreferences("prefs", 0).getStringSet("accounts", null);
            if (stringSet != null && !stringSet.isEmpty()) {
                return ActivityMain.class;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (AppDataStore.instance.fetchInProgress) {
            return ActivityMain.class;
        }
        return ActivityLogin.class;
    }

    public static void hideKeyboardIfShown(Activity activity) {
        // 16908290 is android.R.id.content, the view that holds the activity's layout.
        View findViewById = activity.getWindow().getDecorView().findViewById(16908290);
        if (findViewById != null) {
            // On API 30 and later the window insets say whether the keyboard is visible; on older
            // versions a focused text editor is taken as the sign that it may be shown.
            if (Build.VERSION.SDK_INT >= 30) {
                WindowInsets rootWindowInsets = findViewById.getRootWindowInsets();
                // When the insets are null the check is skipped and the hide request is sent
                // anyway.
                if (rootWindowInsets != null && !rootWindowInsets.isVisible(WindowInsets.Type.ime())) {
                    return;
                }
            } else {
                View currentFocus = activity.getCurrentFocus();
                if (currentFocus == null || !currentFocus.onCheckIsTextEditor()) {
                    return;
                }
            }
            ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(findViewById.getWindowToken(), 0);
        }
    }

    /**
     * Only the focused view can receive the keyboard, so nothing happens when no view has focus.
     */
    public static void showKeyboard(Activity activity) {
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) activity.getSystemService("input_method")).showSoftInput(currentFocus, 0);
        }
    }

    public static void clearError(TextInputLayout textInputLayout) {
        if (textInputLayout != null) {
            textInputLayout.setError(null);
            // Turning the error off as well as clearing the text removes the error area, so the
            // field goes back to its normal height.
            textInputLayout.setErrorEnabled(false);
        }
    }

    /**
     * Finds the locale's AM or PM marker at the end of a time string and shrinks it to 65% size;
     * with z the space before it becomes a line break, and strings with no marker are returned
     * unchanged.
     */
    public static CharSequence styleAmPm(String str, boolean z) {
        String[] amPmStrings = DateFormatSymbols.getInstance(Locale.getDefault()).getAmPmStrings();
        int i = amPmStrings.length;
        int i2 = 0;
        while (i2 < i) {
            String str2 = amPmStrings[i2];
            if (str2.isEmpty() || !str.endsWith(str2)) {
                i2++;
            } else {
                int length = str.length() - str2.length();
                if (length > 0) {
                    int i3 = length - 1;
                    // Narrow no-break space before the AM/PM marker
                    if (str.charAt(i3) == 8239) {
                        // For a seven-character "9:30 PM" with that space, the marker starts at 5;
                        // the space at 4 is replaced and the span start moves to 4, so the
                        // separator is shrunk too.
                        str = new StringBuilder(str.substring(0, i3)).append(z ? '\n' : ' ').append(str2).toString();
                        length--;
                    }
                }
                SpannableString spannableString = new SpannableString(str);
                // 33 is Spannable.SPAN_EXCLUSIVE_EXCLUSIVE; the span runs from the marker, or its
                // separator, to the end.
                spannableString.setSpan(new RelativeSizeSpan(0.65f), length, str.length(), 33);
                return spannableString;
            }
        }
        return str;
    }

    /**
     * Puts a decimal point before the last digit of a value held in tenths: "55" gives "5.5",
     * "105" gives "10.5", "5" gives "0.5" and "-5" gives "-0.5", because a single digit, or a
     * minus sign and one digit, needs a leading zero.
     */
    public static String insertDecimalPoint(String str, boolean z, boolean z2) {
        try {
            StringBuilder insert = new StringBuilder(str).insert(str.length() - 1,
                    str.length() != 3 && (str.length() != 2 || str.charAt(0) == '-') && str.length() <= 3 ? "0." : ".");
            StringBuilder sb2 = new StringBuilder();
            sb2.append(z ? "" : "").append(insert);
            sb2.append(z2 ? "" : "");
            return sb2.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return str;
        }
    }

    public static int resolveAttrResourceId(Context context, int i) {
        TypedValue typedValue = new TypedValue();
        // Passing true follows references, so the method returns the final resource id, or 0 when
        // the attribute holds a plain value or cannot be resolved.
        context.getTheme().resolveAttribute(i, typedValue, true);
        return typedValue.resourceId;
    }

    public static String getPurchaseErrorMessage(Context context, ConsentEvent consentEvent) {
        ErrorCode errorCode = consentEvent.code;
        // A billing-not-allowed error gets its own message; every other code is shown through the
        // generic message with the code's description filled in.
        if (errorCode == ErrorCode.PurchaseNotAllowedError) {
            return context.getString(R.string.purchase_error_billing_unavailable);
        }
        return context.getString(R.string.purchase_error_billing, errorCode.getDescription());
    }

    public static Activity findActivity(Context context) {
        if (context == null) {return null;}
        if (context instanceof Activity) {return (Activity) context;}
        // Follows the chain of wrapped base contexts until it reaches an Activity, or returns null
        // when the chain ends without one.
        if (context instanceof ContextWrapper) {return findActivity(((ContextWrapper) context).getBaseContext());}
        return null;
    }

    /**
     * Text colour for levels 1 to 5: white for 1, 4 and 5, black for 2 and 3, and 0, fully
     * transparent, for anything else.
     */
    public static int getContrastColor(int i) {
        if (i == 1 || i == 4 || i == 5) {
            return -1;
        }
        if (i == 2 || i == 3) {
            return -16777216;
        }
        return 0;
    }

    public static int getDividerColor(Context context) {
        // An alpha of 64 out of 255 gives the outline colour at about a quarter of its opacity.
        return ColorUtils.setAlphaComponent(context.getColor(AppDataStore.outlineColorRes), 64);
    }

    public static int getTeamDiffColor(int i) {
        // Levels 1, 2, 4 and 5 use fixed colours, level 3 uses the theme-dependent resource held
        // in AppDataStore, and any other value is transparent.
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? R.color.transparent : R.color.team_diff5 : R.color.team_diff4 : AppDataStore.teamDiff3ColorRes : R.color.team_diff2 : R.color.team_diff1;
    }

    public static Drawable getDimmedDrawable(Context context, int i) {
        Drawable mutate = context.getDrawable(i).mutate();
        // The drawable is tinted with the action colour at alpha 204, about 80% opacity, and
        // mutated so other users of the resource are not tinted.
        mutate.setTint(ColorUtils.setAlphaComponent(context.getColor(AppDataStore.actionColorRes), 204));
        return mutate;
    }

    /**
     * Maps a position code to a compact index: 1 gives 0, 3 gives 1, 5 to 14 give 2 to 11, 16 to
     * 18 give 12 to 14, and every other code, such as 2, 4, 15 or 19, gives -1.
     */
    public static int toPositionIndex(int i) {
        if (i == 1) {
            return 0;
        }
        if (i == 3) {
            return 1;
        }
        if (i >= 5 && i <= 14) {
            return i - 3;
        }
        if (i < 16 || i > 18) {
            return -1;
        }
        return i - 4;
    }

    // Groups the items by their "event" value, each group holding its items under "arr"
    public static JSONArray groupByEvent(JSONArray jSONArray) {
        JSONArray jSONArray2 = new JSONArray();
        try {
            for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                JSONObject optJSONObject = jSONArray.optJSONObject(i2);
                int optInt = optJSONObject.optInt("event");
                boolean found = false;
                // Each item is checked against the groups made so far, so groups keep the order in
                // which their event value first appeared, and the group's value is stored under
                // the same key this lookup reads.
                for (int i3 = 0; i3 < jSONArray2.length(); i3++) {
                    if (jSONArray2.optJSONObject(i3).optInt("") == optInt) {
                        jSONArray2.optJSONObject(i3).optJSONArray("arr").put(optJSONObject);
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    JSONObject jSONObject3 = new JSONObject();
                    jSONObject3.put("", optInt);
                    jSONObject3.put("arr", new JSONArray().put(optJSONObject));
                    jSONArray2.put(jSONObject3);
                }
            }
            return jSONArray2;
        } catch (Exception e) {
            ErrorReporter.log(e);
            return null;
        }
    }

    /**
     * For every fixture in which team i is home or away, adds the opponent's short name, separated
     * by commas; a null array or no matches gives an empty string.
     */
    public static String getTeamShortNames(int i, JSONArray jSONArray) {
        StringBuilder sb = new StringBuilder();
        for (int i2 = 0; jSONArray != null && i2 < jSONArray.length(); i2++) {
            JSONObject optJSONObject = jSONArray.optJSONObject(i2);
            int optInt = optJSONObject.optInt("team_h");
            int optInt2 = optJSONObject.optInt("team_a");
            if (i == optInt || i == optInt2) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                // The opponent's team id
                if (i != optInt) {
                    optInt2 = optInt;
                }
                // Team ids index the 0-based teams array, so team 1 is at index 0.
                sb.append(AppDataStore.instance.getTeams().optJSONObject(optInt2 - 1).optString("short_name"));
                sb.append(i == optInt ? "" : "");
            }
        }
        return sb.toString();
    }

    /**
     * Relaunches the app's launcher activity in a new process; a null context, no package manager
     * or no launch intent leaves things as they are, and any exception is swallowed.
     */
    public static void restartApp(Context context) {
        if (context == null) return;
        try {
            PackageManager pm = context.getPackageManager();
            if (pm == null) return;
            Intent i = pm.getLaunchIntentForPackage(context.getPackageName());
            if (i == null) return;
            i.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            Activity activity = findActivity(context);
            if (activity != null) {
                // Every activity in the task is finished first, so none of them is restored
                // alongside the relaunched one.
                activity.finishAffinity();
            }
            context.startActivity(i);
            // Ending the process makes the relaunch start from a fresh Application, with all
            // static state rebuilt.
            System.exit(0);
        } catch (Exception ignored) {
        }
    }

    public static Context applyLocale(Context context) {
        // The saved language setting wins; without one, the best match from getLanguageCode is
        // used.
        String str = context.getSharedPreferences("prefs", 0).getString("local_lang", getLanguageCode(context));
        Locale loc = new Locale(str);
        // Both the JVM default locale and the default LocaleList are changed, so later
        // Locale.getDefault() calls, such as in formatDate, follow the chosen language too.
        Locale.setDefault(loc);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(loc);
        LocaleList list = new LocaleList(loc);
        LocaleList.setDefault(list);
        config.setLocales(list);
        // Only the returned context carries the new configuration; the context passed in is left
        // unchanged, so callers must use the result.
        return context.createConfigurationContext(config);
    }

    public static void updateTimePattern(Context context) {
        boolean is24Hour = false;
        // Setting 0 follows the system 12/24-hour choice, 2 forces 24-hour, and any other value,
        // such as 1, gives the 12-hour pattern.
        int i = context.getSharedPreferences("prefs",0).getInt("time_format",0);
        if (i == 0) {
            is24Hour = DateFormat.is24HourFormat(context);
        } else if (i == 2) {
            is24Hour = true;
        }
        timePattern = is24Hour ? "" : "";
    }

    public static View createGuestLoginView(BottomSheetActivity activity, LayoutInflater inflater, ViewGroup parent) {
        // Inflated without attaching, so the caller is responsible for adding the view to its
        // parent.
        View root = inflater.inflate(R.layout.guest_login, parent, false);
        root.findViewById(R.id.guestLoginBtn).setOnClickListener(new NavigationClickListener(activity, (byte) 12));
        return root;
    }

    public static void clearAppData(Context context) {
        try {
            ((ActivityManager) context.getSystemService("activity"))
                    .clearApplicationUserData();
            AppDataStore.logAnalyticsEvent(null, "app_clear_data");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves out the year for dates in the current calendar year: a date in this year formats as
     * "dd MMM, " plus the time, while one in any other year also shows the year.
     */
    public static String formatSmartDate(long timestamp) {
        Calendar eventCal = Calendar.getInstance();
        eventCal.setTimeInMillis(timestamp);
        int eventYear = eventCal.get(Calendar.YEAR);
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        if (eventYear != currentYear) {
            Date date = new Date(timestamp);
            return formatDate("dd MMM yyyy, " + timePattern, date);
        } else {
            return formatDate("dd MMM, " + timePattern, new Date(timestamp));
        }
    }

    public static String formatWeekdayDate(Date date) {
        return formatDate("E dd MMM, " + timePattern, date);
    }

    public static String formatTime(long timestamp) {
        Date date = new Date(timestamp);
        return formatDate(timePattern, date);
    }

    public static String formatDayMonthTime(Date date) {
        return formatDate("dd MMM\n" + timePattern, date);
    }

    /**
     * The value, but no more than max.
     */
    public static int atMost(int value, int max) {
        return Math.min(value, max);
    }

    /**
     * Returns an empty string for a null date; otherwise formats with a SimpleDateFormat taken
     * from the shared map, or created and stored on first use.
     */
    public static String formatDate(String pattern, Date date) {
        if (date == null) return "";
        Locale locale = Locale.getDefault();
        // A formatter fixes its locale and time zone when it is made, so both are part of the key;
        // after a locale or zone change a new formatter is built rather than reusing one made for
        // the old settings.
        String cacheKey = pattern + "|" + locale + "|" + TimeZone.getDefault().getID();
        Map<String, SimpleDateFormat> cache = (Map<String, SimpleDateFormat>) formatCache.get();
        SimpleDateFormat format = cache.get(cacheKey);
        if (format == null) {
            format = new SimpleDateFormat(pattern, locale);
            cache.put(cacheKey, format);
        }
        return format.format(date);
    }

    /**
     * Joins the name=value part of every Set-Cookie header into one Cookie header value: "a=1;
     * Path=/" and "b=2; HttpOnly" give "a=1; b=2", and no cookies give an empty string.
     */
    public static String extractCookies(Response response) {
        List<String> cookies = response.headers().values("Set-Cookie");
        StringBuilder builder = new StringBuilder();
        for (String cookie : cookies) {
            // Keep only the name=value part of each cookie
            String pair = cookie.split(";", 2)[0];
            if (builder.length() > 0) {
                builder.append("; ");
            }
            builder.append(pair);
        }
        return builder.toString();
    }

    /**
     * Tries to show the tooltip at once; if the anchor has not been laid out yet, a layout
     * listener keeps retrying with a deadline two seconds ahead on the uptime clock.
     */
    public static void showTooltipWhenLaidOut(ActivityMain activity, MaterialToolbar toolbar, int anchorViewId, String text, SliderCallback callback) {
        if (activity.isFinishing() || toolbar == null) return;
        boolean shown = tryShowTooltip(activity, toolbar, anchorViewId, text, callback);
        if (!shown) {
            long timeout = SystemClock.uptimeMillis() + 2000L;
            toolbar.getViewTreeObserver().addOnGlobalLayoutListener(
                    new TooltipLayoutListener(activity, toolbar, anchorViewId, text, callback, timeout));
        }
    }

    public static boolean tryShowTooltip(ActivityMain activity, MaterialToolbar toolbar, int anchorViewId, String text, SliderCallback callback) {
        // A finishing activity counts as handled, so no retry is scheduled.
        if (activity.isFinishing()) return true;
        View anchorView = toolbar.findViewById(anchorViewId);
        // Returns false only when the anchor is missing, hidden or has zero width; this is the
        // signal that makes the caller retry after the next layout pass.
        if (anchorView == null || !anchorView.isShown() || anchorView.getWidth() == 0) return false;
        Context ctx = activity;
        int padding = AppDataStore.padding;
        int arrowWidthPx = (int) dpToPx(ctx, 16);
        int arrowHeightPx = (int) dpToPx(ctx, 8);
        int bgColor = MaterialColors.getColor(ctx, R.attr.colorSurfaceInverse, "Helper.getAttrColor");
        // This AppDataStore value is used as the screen width for measuring the tooltip and
        // keeping it on screen.
        int screenWidth = AppDataStore.instance.retryCount2;
        TextView tooltip = new TextView(ctx);
        tooltip.setText(text);
        tooltip.setTextSize(0, AppDataStore.baseTextSize);
        tooltip.setTextColor(MaterialColors.getColor(ctx, R.attr.colorOnSurfaceInverse, "Helper.getAttrColor"));
        tooltip.setPadding(padding*2, padding*2, padding*2, padding*2);
        // The text wraps at 70% of the screen width.
        tooltip.setMaxWidth((int)(screenWidth*0.7f));
        GradientDrawable tooltipBg = new GradientDrawable();
        tooltipBg.setColor(bgColor);
        tooltipBg.setCornerRadius(padding*2);
        tooltip.setBackground(tooltipBg);
        // The path is an upward triangle in a 2 by 1 box; PathShape scales it to the arrow view's
        // 16 by 8 dp bounds.
        Path arrowPath = new Path();
        arrowPath.moveTo(0f, 1f);
        arrowPath.lineTo(1f, 0f);
        arrowPath.lineTo(2f, 1f);
        arrowPath.close();
        ShapeDrawable arrowDrawable = new ShapeDrawable(new PathShape(arrowPath, 2f, 1f));
        arrowDrawable.getPaint().setColor(bgColor);
        View arrowView = new View(ctx);
        arrowView.setBackground(arrowDrawable);
        LinearLayout container = new LinearLayout(ctx);
        container.setOrientation(LinearLayout.VERTICAL);
        container.addView(arrowView, new LinearLayout.LayoutParams(arrowWidthPx, arrowHeightPx));
        container.addView(tooltip, new LinearLayout.LayoutParams(-2,-2));
        // The container is measured before it is shown, so its width is known when the popup is
        // centred under the anchor.
        container.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
        int[] anchorPos = new int[2];
        anchorView.getLocationInWindow(anchorPos);
        int tooltipWidth = container.getMeasuredWidth();
        int anchorCenterX = anchorPos[0] + anchorView.getWidth()/2;
        int xOffset = anchorCenterX - tooltipWidth/2;
        // Centres the popup under the anchor and keeps it a padding away from both screen edges:
        // screen 1080, padding 16, width 400 and anchor centre 1000 give 800, clamped to 664.
        xOffset = Math.max(padding, Math.min(xOffset, screenWidth - tooltipWidth - padding));
        int arrowOffset = anchorCenterX - xOffset - arrowWidthPx/2;
        // The arrow is then placed under the anchor's centre inside the popup; with the numbers
        // above and a 48 px arrow, 1000 - 664 - 24 = 312, which is within the 16 to 336 range.
        arrowOffset = Math.max(padding, Math.min(arrowOffset, tooltipWidth - arrowWidthPx - padding));
        ((LinearLayout.LayoutParams)arrowView.getLayoutParams()).leftMargin = arrowOffset;
        // The popup does not take focus, so the screen underneath keeps receiving keys, and a
        // touch outside dismisses it.
        PopupWindow popup = new PopupWindow(container, -2, -2, false);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
        popup.setAnimationStyle(R.style.popup_window_animation);
        container.setOnClickListener(new NavigationClickListener(popup, (byte)13));
        // Pulses the anchor between normal size and 120% every 400 ms, reversing each time and
        // repeating until the dismiss listener receives it.
        ObjectAnimator flashAnim = ObjectAnimator.ofPropertyValuesHolder(
                anchorView,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.2f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.2f)
        );
        flashAnim.setDuration(400);
        flashAnim.setRepeatCount(ObjectAnimator.INFINITE);
        flashAnim.setRepeatMode(ObjectAnimator.REVERSE);
        popup.setOnDismissListener(new TooltipDismissListener(flashAnim, anchorView));
        try {
            // Shown just below the anchor's bottom edge in window coordinates.
            popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.LEFT, xOffset, anchorPos[1] + anchorView.getHeight());
        } catch (Exception e) {
            e.printStackTrace();
            // When showing fails, the animation is not started, no delayed task is posted and the
            // callback is not called, but true is still returned so no retry follows.
            popup = null;
        }
        if (popup != null) {
            flashAnim.start();
            container.postDelayed(new DelayedViewTask(popup, activity, (byte)11), 6000);
            // The callback is given the shown popup, 6 seconds before the delayed task scheduled
            // here runs.
            callback.onValue(popup);
        }
        return true;
    }

    public static void copyToClipboard(Context context, String label, String text) {
        // Replaces the current clip with a plain-text clip under the given label.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, text);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Shows a titled bottom sheet of single-choice rows; here the rows get the listener directly,
     * so a tap is reported as soon as it happens.
     */
    public static void showBottomSheet(BottomSheetActivity activity, String title, ArrayList items, int selectedIndex, OptionSelectedListener listener) {
        LinearLayout rootView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.bottomsheet, null);
        TextView titleTextView = AppDataStore.createCenteredTextView(activity);
        titleTextView.setText(title);
        LinearLayout headerLayout = rootView.findViewById(R.id.titleLayout);
        headerLayout.addView(titleTextView);
        LinearLayout optionsContainer = buildOptionList(activity, items, selectedIndex, new int[] {selectedIndex}, listener);
        LinearLayout drawer = rootView.findViewById(R.id.bottom_drawer);
        drawer.addView(optionsContainer);
        activity.showBottomSheet(rootView);
        if (selectedIndex >= 0 && selectedIndex < optionsContainer.getChildCount()) {
            NestedScrollView scrollView = rootView.findViewById(R.id.scrollLayout);
            // The scroll is posted so it runs after the sheet has been laid out, when the selected
            // row's position is known; an out-of-range index skips it.
            scrollView.post(new MultiTaskRunnable(optionsContainer, selectedIndex, scrollView, (byte)5));
        }
    }

    /**
     * Caps a height at 40% of the screen, but never below six lines of base text: screen 2000 and
     * text size 40 cap it at max(800, 240) = 800; an unknown screen height of 0 or less returns
     * the desired height unchanged.
     */
    public static int clampHeight(int desiredHeight, int screenHeight) {
        if (screenHeight <= 0) return desiredHeight;
        return Math.min(desiredHeight, Math.max(
                Math.round(screenHeight * 0.4f),
                (int)(AppDataStore.baseTextSize * 6.0f)
        ));
    }

    /**
     * Same sheet as showBottomSheet, but the rows get no listener; the choice is held until Apply
     * hands the listener the last picked index, and Cancel uses its own handler.
     */
    public static void showBottomSheetWithButtons(BottomSheetActivity activity, String title, ArrayList items, int selectedIndex, OptionSelectedListener listener) {
        LinearLayout rootView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.bottomsheet, null);
        TextView titleTextView = AppDataStore.createCenteredTextView(activity);
        titleTextView.setText(title);
        LinearLayout headerLayout = rootView.findViewById(R.id.titleLayout);
        headerLayout.addView(titleTextView);
        // One-element array shared by the rows and the Apply handler, so a row tap can change the
        // index that Apply later reads.
        int[] tempIndex = new int[] {selectedIndex};
        LinearLayout optionsContainer = buildOptionList(activity, items, selectedIndex, tempIndex, null);
        LinearLayout drawer = rootView.findViewById(R.id.bottom_drawer);
        drawer.addView(optionsContainer);
        // Inflating with rootView as the parent attaches the buttons to it and returns rootView
        // itself, so the lookups below search the whole sheet.
        LinearLayout buttonLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.bottomsheet_buttons2, rootView);
        buttonLayout.findViewById(R.id.btnApply)
                .setOnClickListener(new ClickDispatcher(activity, listener, tempIndex, (byte)7));
        buttonLayout.findViewById(R.id.btnCancel)
                .setOnClickListener(new BottomSheetClickListener(activity, (byte)1));
        activity.showBottomSheet(rootView);
        if (selectedIndex >= 0 && selectedIndex < optionsContainer.getChildCount()) {
            NestedScrollView scrollView = rootView.findViewById(R.id.scrollLayout);
            scrollView.post(new MultiTaskRunnable(optionsContainer, selectedIndex, scrollView, (byte)5));
        }
    }

    /**
     * Builds one full-width, ripple-backed row per item, each holding a radio button that is
     * checked when its index equals selectedIndex.
     */
    public static LinearLayout buildOptionList(BottomSheetActivity activity, ArrayList items, int selectedIndex, int[] tempIndex, OptionSelectedListener rowListener) {
        LinearLayout container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        int rippleRes = resolveAttrResourceId(activity, R.attr.selectableItemBackground);
        ArrayList<OptionRadioButton> radioButtons = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            OptionRadioButton radioButton = new OptionRadioButton(activity, null);
            radioButton.setText((CharSequence) items.get(i));
            radioButton.setTextColor(activity.getColor(AppDataStore.actionColorRes));
            radioButton.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            radioButton.setChecked(i == selectedIndex);
            // The radio buttons take no touches or focus of their own, so every tap goes to the
            // row and its listener.
            radioButton.setClickable(false);
            radioButton.setFocusable(false);
            radioButton.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            radioButtons.add(radioButton);
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // Rows are at least one icon size tall, which keeps them easy to tap.
            row.setMinimumHeight(AppDataStore.iconSize);
            row.setClickable(true);
            row.setFocusable(true);
            row.setBackgroundResource(rippleRes);
            int pad = AppDataStore.padding;
            row.setPadding(pad, 0, pad, 0);
            row.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            row.addView(radioButton);
            int index = i;
            // Every row's listener gets its own index together with the same list of radio
            // buttons, the same index array and the same listener, which is null for the
            // two-button sheet.
            row.setOnClickListener(new OptionClickListener((byte) 0, index, radioButtons, tempIndex, rowListener));
            container.addView(row);
        }
        return container;
    }

}
