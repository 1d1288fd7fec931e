/*
 * Runs one settings action per click, chosen by a byte fixed at construction, using the context of
 * the given ViewSettings for every dialog, activity start and cast. Actions 0 to 14 come from the
 * two-argument constructor; the six-argument constructor always yields 16, the only action that
 * needs the sheet, slider, label and preferences. External links try a dedicated app or URI scheme
 * first and fall back to a plain view intent when that fails. Any byte without its own case, such
 * as 15, opens onboarding or an info panel depending on which activity hosts the view.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

import com.melvaria.ffm2.ActivityLogin;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;
import com.melvaria.ffm2.ViewSettings;

public final class SettingsClickHandler implements View.OnClickListener {
    public final byte clickAction;
    public final ViewSettings settings;

    // The font-size sheet's apply button (action 16) also holds its sheet, slider, label and
    // preferences.
    public final BottomSheetActivity activity;
    public final Slider slider;
    public final TextView label;
    public final SharedPreferences prefs;

    /**
     * Leaves the font-sheet fields null, so a handler built here must not be given action 16.
     */
    public SettingsClickHandler(ViewSettings viewSettings, byte clickAction) {
        this.clickAction = clickAction;
        this.settings = viewSettings;
        this.activity = null;
        this.slider = null;
        this.label = null;
        this.prefs = null;
    }

    /**
     * The apply button of the font-size sheet, always action 16: ClickActionHandler passes 2,
     * which the privacy-policy entry already uses.
     */
    public SettingsClickHandler(ViewSettings viewSettings, BottomSheetActivity activity, Slider slider, TextView label, SharedPreferences prefs, byte clickAction) {
        // The clickAction argument is ignored; the stored action is fixed at 16.
        this.clickAction = 16;
        this.settings = viewSettings;
        this.activity = activity;
        this.slider = slider;
        this.label = label;
        this.prefs = prefs;
    }

    @Override
    public final void onClick(View view) {
        byte b10 = this.clickAction;
        ViewSettings viewSettings = this.settings;
        switch (b10) {
            case 0:
                int i = ViewSettings.UNSET_TIME_FORMAT;
                new Dialog2(viewSettings.getContext()).show(null);
                break;
            case 1:
                int i10 = ViewSettings.UNSET_TIME_FORMAT;
                AppDataStore.openUrl(viewSettings.getContext(), viewSettings.getContext().getString(R.string.url_terms_of_use));
                break;
            case 2:
                int i11 = ViewSettings.UNSET_TIME_FORMAT;
                AppDataStore.openUrl(viewSettings.getContext(), viewSettings.getContext().getString(R.string.url_privacy_policy));
                break;
            case 3:
                int i12 = ViewSettings.UNSET_TIME_FORMAT;
                // Offers a plain-text share through the system chooser so the user picks the
                // receiving app.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", "Fantasy Football Manager:\nhttps://app.example/");
                viewSettings.getContext().startActivity(Intent.createChooser(intent, viewSettings.getContext().getString(R.string.settings_label_share_ffm)));
                break;
            case 4:
                int i13 = ViewSettings.UNSET_TIME_FORMAT;
                Context context = viewSettings.getContext();
                AppDataStore dataStore = AppDataStore.instance;
                Intent intent2 = new Intent("android.intent.action.SENDTO");
                // The address comes from a string resource and is URI-encoded after "mailto:" so
                // characters in it cannot break the URI.
                intent2.setData(Uri.parse("mailto:" + Uri.encode(context.getString(R.string.url_contact_email))));
                try {
                    context.startActivity(Intent.createChooser(intent2, context.getString(R.string.settings_label_send_feedback)));
                    break;
                } catch (ActivityNotFoundException unused) {
                    AppDataStore.instance.showSnackbarWithoutAction(context, context.getString(R.string.common_error_no_email_client), -1, false);
                    break;
                }
            case 5:
                int i15 = ViewSettings.UNSET_TIME_FORMAT;
                Uri uri = Uri.parse("https://www.facebook.com/exampleapp");
                Intent intent3 = new Intent("android.intent.action.VIEW", uri);
                // Restricting the intent to the app package makes the start fail when that app is
                // missing, which triggers the fallback that opens the same address in any handler.
                intent3.setPackage("com.facebook.katana");
                try {
                    viewSettings.getContext().startActivity(intent3);
                    break;
                } catch (ActivityNotFoundException unused2) {
                    viewSettings.getContext().startActivity(new Intent("android.intent.action.VIEW", uri));
                    break;
                }
            case 6:
                int i16 = ViewSettings.UNSET_TIME_FORMAT;
                // The custom scheme only resolves if the app is installed; any exception, not only
                // ActivityNotFoundException, falls back to the web profile.
                try {
                    viewSettings.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("twitter://user?screen_name=example_app")));
                    break;
                } catch (Exception unused3) {
                    viewSettings.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://twitter.com/example_app")));
                    break;
                }
            case 7:
                int i17 = ViewSettings.UNSET_TIME_FORMAT;
                Uri uri2 = Uri.parse("http://instagram.com/_u/example_app");
                Intent intent4 = new Intent("android.intent.action.VIEW", uri2);
                // Same pattern as action 5: app package first, then the web profile without the
                // "_u" path segment.
                intent4.setPackage("com.instagram.android");
                try {
                    viewSettings.getContext().startActivity(intent4);
                    break;
                } catch (ActivityNotFoundException unused4) {
                    viewSettings.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://instagram.com/example_app")));
                    break;
                }
            case 8:
                int i18 = ViewSettings.UNSET_TIME_FORMAT;
                AppDataStore.openPlayStore(viewSettings.getContext());
                break;
            case 9:
                int i19 = ViewSettings.UNSET_TIME_FORMAT;
                AppDataStore.instance.scheduleLoad(viewSettings.getContext());
                break;
            case 10:
                int i20 = ViewSettings.UNSET_TIME_FORMAT;
                // Casts the context to Activity without a check, so this action needs an Activity
                // host.
                AdManager.getInstance().showConsentForm((Activity) viewSettings.getContext());
                break;
            case 11:
                int i21 = ViewSettings.UNSET_TIME_FORMAT;
                // Unlike action 10, a non-Activity context is checked for, and the click then does
                // nothing.
                if (viewSettings.getContext() instanceof Activity) {
                    AppDataStore.requestNotificationPermission((Activity) viewSettings.getContext(), new RunnableDispatcher(viewSettings, (byte) 29));
                    break;
                }
                break;
            case 12:
                int i22 = ViewSettings.UNSET_TIME_FORMAT;
                // The event is logged before the dialog appears; the cast here also needs an
                // Activity host.
                AppDataStore.logAnalyticsEvent(null, "notifications_help_opened");
                AppDataStore.showPermissionsDialog((Activity) viewSettings.getContext(), false);
                break;
            case 13:
                int i24 = ViewSettings.UNSET_TIME_FORMAT;
                // Actions 13 and 14 share openRules and differ only in the flag passed.
                viewSettings.openRules(false);
                break;
            case 14:
                int i25 = ViewSettings.UNSET_TIME_FORMAT;
                viewSettings.openRules(true);
                break;
            case 16:
                // The size is stored as a factor (125% is 1.25) and used from the next start.
                this.activity.hideBottomSheet();
                this.prefs.edit().putFloat("font_size", this.slider.getValue() / 100.0f).apply();
                viewSettings.setSummaryValue(this.label, 2, this.prefs);
                break;
            default:
                // The context must be ActivityMain or ActivityLogin; anything else fails the cast
                // in the else branch.
                int i26 = ViewSettings.UNSET_TIME_FORMAT;
                if (viewSettings.getContext() instanceof ActivityMain) {
                    ((ActivityMain) viewSettings.getContext()).openOnboarding();
                    break;
                } else {
                    ((ActivityLogin) viewSettings.getContext()).showInfoPanel();
                    break;
                }
        }
    }
}
