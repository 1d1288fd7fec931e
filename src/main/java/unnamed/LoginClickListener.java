/*
 * Handles clicks on the login screen's controls, with one listener class serving several buttons
 * through the action byte fixed at construction. Each click runs one switch case against the
 * stored ActivityLogin: toggling the login options, continuing as guest or checking for an app
 * update, opening a settings page, showing the accounts sheet, or opening registration. Any code
 * outside 0 to 5 closes the settings page, which is how the settings toolbar's back button, built
 * with code 6, returns.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;
import com.melvaria.ffm2.ActivityLogin;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.ActivityRegister;
import com.melvaria.ffm2.R;

public final class LoginClickListener implements View.OnClickListener {

    public final byte action;
    public final ActivityLogin activity;
    
    public LoginClickListener(ActivityLogin activity, byte action) {
        this.action = action;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        final byte action = this.action;
        final ActivityLogin activity = this.activity;
        switch (action) {
            case 0: {
                // Flips the options panel: if it is visible it is hidden, and in any other state
                // it is shown.
                if (activity.loginOptions.getVisibility() == View.VISIBLE) {
                    activity.hideLoginOptions();
                } else {
                    activity.showLoginOptions();
                }
                break;
            }
            case 1: {
                final AppDataStore appData = AppDataStore.instance;
                // When offline, a dialog with only an OK button is shown and nothing else runs for
                // this click.
                if (! AppDataStore.isNetworkConnected(activity)) {
                    final AppDialog dialog = new e33(activity).create();
                    dialog.setTitle(activity.getString(R.string.common_no_internet_title));
                    dialog.setMessage(activity.getString(R.string.common_no_internet_message));
                    dialog.setButton(DialogInterface.BUTTON_NEUTRAL, dialog.getContext().getString(R.string.common_button_ok), new CloseClickListener((byte) 4));
                    appData.showDialog(dialog);
                    break;
                }
                if (ActivityLogin.canContinueAsGuest(activity)) {
                    // optBoolean yields false when the updating key is absent, so a missing flag
                    // lets guest mode proceed.
                    if (appData.getPrefsJson().optBoolean("updating")) {
                        AppDataStore.showMaintenanceDialog(activity);
                        break;
                    }
                    AdManager.getInstance();
                    AppDataStore.logAnalyticsEvent(null, "guest_mode");
                    // This flag is set before ActivityMain starts, and the code-3 runnable runs on
                    // this thread's looper 3000 ms later.
                    appData.fetchInProgress = true;
                    AppUiUtils.hideKeyboardIfShown(activity);
                    new Handler().postDelayed(new TypedRunnable(activity, (byte) 3), 3000);
                    activity.overridePendingTransition(0, 0);
                    // NEW_TASK with CLEAR_TOP clears any activities above an existing ActivityMain
                    // instead of stacking another one, and the fromLogin extra is set to true.
                    activity.startActivity(new Intent(activity, ActivityMain.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("fromLogin", true));
                } else {
                    final mi7 client = AppUpdateHelper.create(activity);
                    // When guest mode is not allowed, the update check runs instead, and only the
                    // success listener is given the client.
                    client.requestUpdateInfo().addOnSuccessListener(new LoginTaskListener(activity, client)).addOnFailureListener(new LoginTaskListener(activity));
                }
                break;
            }
            case 2: {
                AppUiUtils.hideKeyboardIfShown(activity);
                AppDataStore.setSystemBarsAppearance(activity, null);
                // The three login sections are hidden so the settings page, added to rootLayout
                // below, stands alone.
                activity.loginHeader.setVisibility(View.GONE);
                activity.loginForm.setVisibility(View.GONE);
                activity.loginFooter.setVisibility(View.GONE);
                final SettingsPage inactive = new SettingsPage(activity);
                LayoutInflater.from(activity).inflate(R.layout.settings, inactive);
                final MaterialToolbar mt = (MaterialToolbar) inactive.findViewById(R.id.toolbar);
                mt.setTitle(inactive.getContext().getString(R.string.common_settings));
                mt.setNavigationIcon(AppUiUtils.getDimmedDrawable(activity, R.drawable.ic_tab_back));
                mt.setNavigationContentDescription(R.string.common_content_desc_go_back);
                // The back arrow reuses this class with code 6, which reaches the default case.
                mt.setNavigationOnClickListener(new LoginClickListener(activity, (byte) 6));
                AppDataStore.instance.applyTopPadding(mt);
                // This must be assigned before loadViewAnim, which is passed activity.settingsPage
                // rather than the local page.
                activity.settingsPage = inactive;
                activity.rootLayout.addView(inactive);
                activity.loadViewAnim(activity.settingsPage);
                break;
            }
            case 3: {
                AppUiUtils.hideKeyboardIfShown(activity);
                AppDataStore.instance.showAccountsSheet(activity);
                break;
            }
            case 4: {
                // Cases 4 and 5 run the same steps: log registerClick, then open ActivityRegister.
                StartupLogger.getInstance().log("registerClick");
                activity.startActivity(new Intent(activity, ActivityRegister.class));
                break;
            }
            case 5: {
                StartupLogger.getInstance().log("registerClick");
                activity.startActivity(new Intent(activity, ActivityRegister.class));
                break;
            }
            default: {
                // back navigation from the settings page
                activity.closeSettings();
                break;
            }
        }
    }
}
