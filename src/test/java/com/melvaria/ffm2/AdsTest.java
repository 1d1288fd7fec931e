package com.melvaria.ffm2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.ump.ConsentInformation;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import server.Json;
import unnamed.AdManager;
import unnamed.AppDataStore;
import unnamed.Purchases;

/** Ads, consent and the subscription from the guest's start, through the ads, consent and billing stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Rule
    public final NewProcess process = new NewProcess();

    @Before
    public void setUp() {
        // a new process has no ad manager yet (no attempts counted, no banner of an earlier screen)
        AdManager.instance = null;
    }

    @After
    public void tearDown() {
        Purchases.setPaidForTest(false);
    }

    /** Moves the leagues page to its next tab, as a swipe does. */
    private static void nextTab(ActivityMain main) {
        main.toolsPage.pager.setCurrentItem((main.toolsPage.pager.getCurrentItem() + 1) % 3);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The subscription offer, if it is showing. */
    private static AlertDialog upsell(ActivityMain main) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) return null;
        View button = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
        return button != null && main.getString(R.string.settings_label_remove_ads)
                .contentEquals(((android.widget.TextView) button).getText()) ? (AlertDialog) dialog : null;
    }

    @Test
    public void aGuestStartsUnpaidWithNoAdAndNoConsentForm() throws InterruptedException {
        ActivityMain main = MainScreenTest.startAsGuest();
        AdManager ads = AdManager.instance;
        // the billing stand-in answered, unpaid
        assertTrue(AppDataStore.instance.prefs.contains("subscribed"));
        assertFalse(AppDataStore.instance.subscribed);
        // consent is not required, so no form is loaded or shown
        assertEquals(ConsentInformation.CONSENT_STATUS_NOT_REQUIRED, ads.consentInformation.getConsentStatus());
        assertNull(ads.consentForm);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());
        // the interstitial failed to load and the banner slot shows the app's own offer row, no ad
        assertTrue(ads.interstitialCount > 0);
        assertNull(ads.adMobInterstitialAd);
        assertEquals(1, ads.bannerMode);
        assertEquals(View.VISIBLE, ads.socialView.getVisibility());
        assertEquals(View.GONE, ads.customBannerView.getVisibility());
        assertEquals(View.GONE, ads.bannerAdView.getVisibility());
    }

    @Test
    public void afterMoreFailedInterstitialsThanSubscribeAfterAPageMoveOffersRemovingAds() throws InterruptedException {
        ActivityMain main = MainScreenTest.startAsGuest();
        AdManager ads = AdManager.instance;
        long subscribeAfter = AppDataStore.instance.getRemoteConfig().getLong("subscribeAfter");
        main.bottomNavigation.setSelectedItemId(R.id.page_2);
        shadowOf(Looper.getMainLooper()).idle();
        // each move to another tab is a chance for an interstitial, which the stand-in never fills
        for (int moves = 0; ads.interstitialCount <= subscribeAfter; moves++) {
            assertNull(upsell(main));
            assertTrue("attempts are not counted", moves < 2 * subscribeAfter);
            nextTab(main);
        }
        assertNull(upsell(main));
        nextTab(main);
        assertNotNull(upsell(main));
    }

    @Test
    public void aPaidAnswerFromBillingRemovesTheAds() throws InterruptedException {
        Purchases.setPaidForTest(true);
        ActivityMain main = MainScreenTest.startAsGuest();
        AdManager ads = AdManager.instance;
        assertTrue(AppDataStore.instance.subscribed);
        assertEquals(0, ads.bannerContainer.getChildCount());
        assertEquals(0, ads.bannerContainer.getLayoutParams().height);
        assertFalse(AdManager.isBannerShown(main));
        // page moves no longer try interstitials or offer the subscription
        int attempts = ads.interstitialCount;
        main.bottomNavigation.setSelectedItemId(R.id.page_2);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 8; i++) nextTab(main);
        assertEquals(attempts, ads.interstitialCount);
        assertNull(upsell(main));
    }

    @Test
    public void theSettingsOfferShowsItsPricesAndAPurchaseEndsUnpaid() throws InterruptedException {
        ActivityMain main = MainScreenTest.startAsGuest();
        MainScreenTest.openTools(main).findViewById(R.id.settingsBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View offerRow = main.viewSettings.findViewById(R.id.textView6);
        offerRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // each package of the store is a choice with its price
        View choice = null;
        for (Object product : (List) Json.load("products.json")) {
            choice = LoginTest.findText(main.bottomSheetContainer, (String) ((Map) product).get("price"));
            assertNotNull(choice);
        }
        // the last one is chosen and bought: without a store, billing is unavailable
        choice.performClick();
        main.bottomSheetContainer.findViewById(R.id.btn2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(LoginTest.findText(main.getWindow().getDecorView(), main.getString(R.string.purchase_error_billing_unavailable)));
        assertFalse(AppDataStore.instance.subscribed);
        assertTrue(AdManager.isBannerShown(main));
        // a store that answers paid makes the purchase remove the ads
        Purchases.setPaidForTest(true);
        offerRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.bottomSheetContainer.findViewById(R.id.btn2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppDataStore.instance.subscribed);
        assertEquals(0, AdManager.instance.bannerContainer.getLayoutParams().height);
    }
}
