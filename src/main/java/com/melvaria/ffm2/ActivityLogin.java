package com.melvaria.ffm2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.Locale;

import unnamed.AdManager;
import unnamed.AppDataStore;
import unnamed.AppUiUtils;
import unnamed.BottomSheetActivity;
import unnamed.CredentialCodec;
import unnamed.Dialog2;
import unnamed.LoginActionListener;
import unnamed.LoginClickListener;
import unnamed.LoginTask;
import unnamed.OnboardingView;
import unnamed.SettingsPage;
import unnamed.UserSettings;

/**
 * The launcher. Shows the log-in form (email, password, log-in button, reset-password link) with
 * a header above and a footer below (register link, settings), and behind the options button the
 * guest, accounts and register choices. With a stored account the login can start at once: it
 * waits on lock until the remote config has been fetched (ready), then signs in through LoginTask,
 * which opens ActivityMain on success.
 */
public class ActivityLogin extends BottomSheetActivity {
    // Set by the register screen when it is closed, so the form shows again on return.
    public static boolean registerClosed;
    // Set when another account is picked in the accounts sheet of this screen; the next start of
    // this screen logs that account in.
    public static boolean pendingAccountSwitch;

    // False until the remote config fetch has finished; a running LoginTask waits on lock.
    public volatile boolean ready;
    public final Object lock = new Object();
    // Failed logins since this screen was created.
    public int connectionErrorCount;
    // Passed on to ActivityMain, which then checks for an app update once.
    public boolean showUpdatePopup;
    public FrameLayout rootLayout;
    public View loginHeader;
    public View loginForm;
    public View loginFooter;
    public View loginOptions;
    public SettingsPage settingsPage;
    public OnboardingView onboardingView;
    public TextInputLayout emailLayout;
    public TextInputLayout passwordLayout;
    public TextInputEditText emailInput;
    public TextInputEditText passwordInput;

    /**
     * A login can run only for the stored account, and only when it holds a password.
     */
    public static boolean canLogin(Context context) {
        UserSettings account = AppDataStore.instance.findAccount(context, "");
        return account != null && !TextUtils.isEmpty(account.password);
    }

    /**
     * Guest mode needs an app version that is not below the minimum version.
     */
    public static boolean canContinueAsGuest(Context context) {
        Dialog2 versions = new Dialog2(context);
        return versions.currentVersion >= versions.minVersion;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().getDecorView();
        if (!AppUiUtils.canStart(this)) {
            super.onCreate(savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        AppDataStore store = AppDataStore.instance;
        store.initPrefs(this);
        store.loadPreferences(this);
        store.updateScreenMetrics(this);
        store.applyTheme(this);
        setContentView(R.layout.activity_login);

        this.rootLayout = (FrameLayout) findViewById(R.id.rootLayout);
        this.loginHeader = findViewById(R.id.loginHeader);
        this.loginForm = findViewById(R.id.loginForm);
        this.loginFooter = findViewById(R.id.loginFooter);
        this.loginOptions = findViewById(R.id.loginOptions);
        this.emailLayout = (TextInputLayout) findViewById(R.id.emailLayout);
        this.passwordLayout = (TextInputLayout) findViewById(R.id.passwordLayout);
        this.emailInput = (TextInputEditText) findViewById(R.id.emailEditText);
        this.passwordInput = (TextInputEditText) findViewById(R.id.passwordEditText);
        findViewById(R.id.loginButton).setOnClickListener(new LoginActionListener(this, (byte) 0));
        findViewById(R.id.forgotPassword).setOnClickListener(new LoginActionListener(this, (byte) 1));
        findViewById(R.id.optionsButton).setOnClickListener(new LoginClickListener(this, (byte) 0));
        findViewById(R.id.guestButton).setOnClickListener(new LoginClickListener(this, (byte) 1));
        findViewById(R.id.settingsButton).setOnClickListener(new LoginClickListener(this, (byte) 2));
        findViewById(R.id.accountsButton).setOnClickListener(new LoginClickListener(this, (byte) 3));
        findViewById(R.id.registerButton).setOnClickListener(new LoginClickListener(this, (byte) 4));
        findViewById(R.id.registerLink).setOnClickListener(new LoginClickListener(this, (byte) 5));
        this.scrim = (FrameLayout) findViewById(R.id.overlay);
        initBottomSheet((ViewGroup) findViewById(R.id.bottomSheet));
        hideLoginOptions();

        // The accounts button is offered only when accounts are stored.
        findViewById(R.id.accountsButton).setVisibility(store.prefs.getStringSet("accounts", null) == null
                || store.prefs.getStringSet("accounts", null).isEmpty() ? View.GONE : View.VISIBLE);

        boolean stayOnLogin = getIntent().getBooleanExtra("stayOnLogin", false);
        boolean accountChanged = getIntent().getBooleanExtra("accountChanged", false) || pendingAccountSwitch;
        pendingAccountSwitch = false;
        // The update check runs once per app start, not after a logout or an account switch.
        this.showUpdatePopup = savedInstanceState == null && !stayOnLogin;

        // A chat notification opens the app for the account it was sent to.
        HashMap chatNotificationData = (HashMap) getIntent().getSerializableExtra("chatNotificationData");
        if (chatNotificationData != null) {
            String email = (String) chatNotificationData.get("rId");
            if (!TextUtils.isEmpty(email) && !email.equals(store.getStoredEmail(this)) && store.findAccount(this, email) != null) {
                store.reset();
                store.setLastAccessed(this, email);
                accountChanged = true;
            }
        }

        UserSettings account = store.findAccount(this, "");
        if (account != null) {
            this.emailInput.setText(CredentialCodec.decode(account.email));
        }

        AdManager.getInstance().initialize(this);
        // Fetches the remote config; continueLogin runs when the fetch is done.
        store.fetch(this);

        // With auto login on, a stored account is logged in straight away, except once after a
        // restart that asked to skip it, and when the screen was opened to stay on it.
        SharedPreferences prefs = store.prefs;
        boolean skipOnce = prefs.getBoolean("skip_auto_login_once", false);
        if (skipOnce) {
            prefs.edit().remove("skip_auto_login_once").apply();
        }
        if (canLogin(this) && (accountChanged || chatNotificationData != null
                || (!stayOnLogin && !skipOnce && prefs.getBoolean("auto_login", false)))) {
            startLogin();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (registerClosed) {
            registerClosed = false;
            hideLoginOptions();
        }
    }

    @Override
    public void onBackPressed() {
        if (this.onboardingView != null) {
            closeOnboarding();
        } else if (this.settingsPage != null) {
            closeSettings();
        } else if (tryHideBottomSheet()) {
            return;
        } else if (this.loginOptions.getVisibility() == View.VISIBLE) {
            hideLoginOptions();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Called when the remote config fetch is done (or cannot run): wakes a login that waits for
     * it.
     */
    public final void continueLogin() {
        synchronized (this.lock) {
            this.ready = true;
            this.lock.notifyAll();
        }
    }

    /**
     * Checks the form, stores the typed account as the current one and logs it in.
     */
    public final void submitLogin() {
        String email = this.emailInput.getText().toString().trim().replace(" ", "").toLowerCase(Locale.ROOT);
        String password = this.passwordInput.getText().toString();
        this.emailInput.setText(email);
        AppUiUtils.clearError(this.emailLayout);
        AppUiUtils.clearError(this.passwordLayout);
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            this.emailLayout.setError(getString(R.string.register_error_invalid_email));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            this.passwordLayout.setError(getString(R.string.common_error_empty_field));
            return;
        }
        AppUiUtils.hideKeyboardIfShown(this);
        AppDataStore store = AppDataStore.instance;
        String storedEmail = CredentialCodec.encode(email);
        UserSettings account = store.findAccount(this, storedEmail);
        if (account == null) {
            account = new UserSettings(storedEmail, CredentialCodec.encode(password));
        } else {
            account.password = CredentialCodec.encode(password);
        }
        store.saveAccount(account);
        if (!storedEmail.equals(store.getStoredEmail(this))) {
            store.reset();
            store.setLastAccessed(this, storedEmail);
        }
        // Typed credentials always sign in afresh instead of reusing a cached token.
        store.setAccessToken("", true);
        startLogin();
    }

    public final void startLogin() {
        new LoginTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    public final void showLoginOptions() {
        this.loginForm.setVisibility(View.GONE);
        loadViewAnim(this.loginOptions);
    }

    public final void hideLoginOptions() {
        this.loginOptions.setVisibility(View.GONE);
        this.loginForm.setVisibility(View.VISIBLE);
    }

    /**
     * Removes the settings page and shows the header, form and footer again.
     */
    public final void closeSettings() {
        if (this.settingsPage != null) {
            this.settingsPage.removeAllViews();
            this.rootLayout.removeView(this.settingsPage);
            this.settingsPage = null;
        }
        AppDataStore.setSystemBarsAppearance(this, null);
        this.loginHeader.setVisibility(View.VISIBLE);
        this.loginForm.setVisibility(View.VISIBLE);
        this.loginFooter.setVisibility(View.VISIBLE);
        this.loginOptions.setVisibility(View.GONE);
    }

    /**
     * The app guide of the settings page: the onboarding pages over this screen.
     */
    public final void showInfoPanel() {
        this.onboardingView = new OnboardingView(this);
        this.rootLayout.addView(this.onboardingView);
        loadViewAnim(this.onboardingView);
    }

    public final void closeOnboarding() {
        if (this.onboardingView != null) {
            this.onboardingView.removeAllViews();
            this.rootLayout.removeView(this.onboardingView);
            this.onboardingView = null;
        }
        // The settings page under the guide shows again with its own bar appearance.
        AppDataStore.setSystemBarsAppearance(this, null);
    }
}
