/*
 * Robolectric tests of the settings page opened from the login activity. Each entry is clicked,
 * the activity intent it recorded is checked for its target class, and that intent is then built
 * into the screen that gets inspected. Links are tested twice: with no browser offering the custom
 * tabs service the link opens ActivityWeb, and once a service for that action is registered, a
 * view intent with the custom tabs session extra is started instead. The last test calls
 * ActivityWeb's WebViewClient SSL callback with a recording handler, to check that a dialog asks
 * before the page load goes on.
 */
package com.melvaria.ffm2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.http.SslError;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.OnboardingView;

/**
 * The help entries of the settings page on the login screen: rules, FAQ, app guide, and the
 * links that open a web page.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpPagesTest {

    /**
     * Runs everything queued on the main looper, so clicks and the layout they cause take effect
     * before the next step.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the login activity and opens its settings page through settingsButton.
     */
    private static ActivityLogin loginWithSettings() {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        idle();
        login.findViewById(R.id.settingsButton).performClick();
        idle();
        return login;
    }

    /** Clicks an entry of the settings page and starts the activity it asked for. */
    private static <T extends android.app.Activity> T follow(ActivityLogin login, int entry, Class<T> type) {
        login.settingsPage.findViewById(entry).performClick();
        idle();
        // Robolectric records a started activity instead of launching it. getNextStartedActivity
        // takes that recorded intent off the queue.
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        // The recorded intent is built into a new activity so the screen it asked for can be
        // inspected.
        T activity = Robolectric.buildActivity(type, started).setup().get();
        idle();
        return activity;
    }

    /**
     * rowsLayout holds sections in pairs: a title TextView followed by its content.
     */
    private static ViewGroup rows(ActivityRules rules) {
        return rules.findViewById(R.id.rowsLayout);
    }

    @Test
    public void rulesOpenFromSettingsWithTheirSections() {
        ActivityRules rules = follow(loginWithSettings(), R.id.rulesTxt, ActivityRules.class);
        TextView first = (TextView) rows(rules).getChildAt(0);
        assertEquals("Your squad", first.getText().toString());
        View content = rows(rules).getChildAt(1);
        assertTrue(content instanceof WebView);
        // Content starts hidden as GONE; clicking its title makes it VISIBLE.
        assertEquals(View.GONE, content.getVisibility());
        first.performClick();
        idle();
        assertEquals(View.VISIBLE, content.getVisibility());
    }

    @Test
    public void faqOpensFromSettingsWithQuestionsAndAnswers() {
        ActivityRules faq = follow(loginWithSettings(), R.id.faqTxt, ActivityRules.class);
        // The FAQ reuses ActivityRules and is told apart by its action bar title.
        assertEquals(faq.getString(R.string.navigation_title_faq), faq.getSupportActionBar().getTitle());
        assertEquals("When is the deadline?", ((TextView) rows(faq).getChildAt(0)).getText().toString());
        assertTrue(((TextView) rows(faq).getChildAt(1)).getText().toString().startsWith("The deadline is shown"));
    }

    @Test
    public void appGuidePagesGoOnWithNextAndCloseWithSkip() {
        ActivityLogin login = loginWithSettings();
        login.settingsPage.findViewById(R.id.onboardingTxt).performClick();
        idle();
        OnboardingView guide = login.onboardingView;
        // The guide has 8 pages, and Next moves from page 0 to page 1.
        assertEquals(8, guide.viewPager.getAdapter().getItemCount());
        guide.findViewById(R.id.nextBtn).performClick();
        idle();
        assertEquals(1, guide.viewPager.getCurrentItem());
        guide.findViewById(R.id.skipBtn).performClick();
        idle();
        // Skip closes the guide, which clears login.onboardingView and leaves the settings page
        // showing.
        assertNull(login.onboardingView);
        assertTrue(login.settingsPage.isShown());
    }

    @Test
    public void linkOpensInTheWebPageWithoutACustomTabBrowser() {
        ActivityLogin login = loginWithSettings();
        ActivityWeb web = follow(login, R.id.textView9, ActivityWeb.class);
        // With no custom tabs service installed, textView9 falls back to ActivityWeb loading the
        // terms-of-use URL.
        assertEquals(login.getString(R.string.url_terms_of_use), shadowOf(web.webView).getLastLoadedUrl());
    }

    @Test
    public void linkOpensInACustomTabWhenABrowserOffersThem() {
        ActivityLogin login = loginWithSettings();
        // Registers a browser service that answers the custom tabs service action, so the package
        // manager reports custom tab support.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.TabsService");
        shadowOf(login.getPackageManager()).addServiceIfNotPresent(browser);
        shadowOf(login.getPackageManager()).addIntentFilterForService(browser,
                new IntentFilter("android.support.customtabs.action.CustomTabsService"));
        login.settingsPage.findViewById(R.id.textView10).performClick();
        idle();
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The session extra is what marks a view intent as a custom tab launch.
        assertTrue(started.hasExtra("android.support.customtabs.extra.SESSION"));
        assertEquals(login.getString(R.string.url_privacy_policy), started.getDataString());
    }

    @Test
    public void sslErrorAsksBeforeGoingOn() {
        // The link is passed through the "link" extra that ActivityWeb is started with.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), ActivityWeb.class).putExtra("link", "https://example.org/");
        ActivityWeb web = Robolectric.buildActivity(ActivityWeb.class, link).setup().get();
        // answer[0] records a call to proceed and answer[1] a call to cancel.
        final boolean[] answer = new boolean[2];
        SslErrorHandler handler = new SslErrorHandler() {
            @Override public void proceed() { answer[0] = true; }
            @Override public void cancel() { answer[1] = true; }
        };
        // Calls the WebViewClient's SSL error callback directly, with an untrusted-certificate
        // error and no certificate.
        shadowOf(web.webView).getWebViewClient().onReceivedSslError(web.webView, handler,
                new SslError(SslError.SSL_UNTRUSTED, (android.net.http.SslCertificate) null, "https://example.org/"));
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Nothing has gone ahead before the user answers the dialog.
        assertFalse(answer[0]);
        // The positive button must call proceed and must not call cancel.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(answer[0]);
        assertFalse(answer[1]);
    }
}
