/*
 * Listener that receives interstitial and banner load results, subscription results and AppLovin
 * MAX interstitial events, and writes them into shared AdManager state: the reload handler,
 * adFree, the stored AdMob ad and its timestamps. Load failures and ad dismissals queue a reload
 * task on interstitialManager.interstitialHandler. Each path first clears the old handler's
 * callbacks and then replaces it, so at most one reload stays pending through that field.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public final class InterstitialAdListener implements EventListener3, MaxAdListener
{
	public final AdManager interstitialManager;
	/**
	 * Selects the branch in handleLoadFailure and handleLoadSuccess; only the value 1 takes the
	 * banner path.
	 */
	public final byte type;

	public final BottomSheetActivity activity;

	public InterstitialAdListener(AdManager interstitialAdManager, BottomSheetActivity parentActivity, byte type)
	{
		this.type = type;
		this.activity = parentActivity;
		this.interstitialManager = interstitialAdManager;
	}

	// Type 1 handles banner loads; every other type handles interstitial loads.
	public void handleLoadFailure(final AdLoadError error)
	{
		switch (type)
		{
			case 1:
				interstitialManager.logPangleAuction(activity, AdFormat.BANNER, error.getResponseInfo());
				// A banner failure is passed to the UI thread right away, and no delayed retry is
				// scheduled here, unlike the interstitial path.
				activity.runOnUiThread(new ListenerRunnable(this, error, (byte) 15));
				return;
			default:
			{
				LogTree tree = Logging.tree;
				final AdResponseInfo responseInfo = error.getResponseInfo();
				final AdFormat format = AdFormat.INTERSTITIAL;
				interstitialManager.logPangleAuction(activity, format, responseInfo);
				Bundle bundle = new Bundle();
				bundle.putString("ad_format", "interstitial");
				bundle.putString("ad_network", "admob");
				bundle.putInt("error_code", error.getErrorCode().ordinal()); // You can pass the error code as well
				bundle.putString("error_code_name", error.getErrorCode().name()); // Pass the error code name
				bundle.putString("error_message", error.getMessage()); // Optionally pass the error message

				// The AppLovin failure path logs the same event name, and the two are told apart
				// by the ad_network value.
				AppDataStore.logAnalyticsEvent(bundle, "ad_unfilled");

				// A new Handler does not cancel work already posted to the old one, so without
				// this clear a stale reload could still run.
				if (interstitialManager.interstitialHandler != null)
				{
					interstitialManager.interstitialHandler.removeCallbacksAndMessages(null);
				}
				// Binding to the main looper makes the reload run on the UI thread whatever thread
				// delivered the failure.
				interstitialManager.interstitialHandler = new Handler(Looper.getMainLooper());
				interstitialManager.interstitialHandler.postDelayed(new ListenerRunnable(this, activity, (byte) 16),
						interstitialManager.getFrequencyDelay(format));
				return;
			}
		}
	}

	public void handleLoadSuccess(final Object ad)
	{
		switch (type)
		{
			case 1:
			{
				// For type 1 the caller must pass a LoadedBannerAd, and any other object fails
				// this cast.
				final LoadedBannerAd bannerAd = (LoadedBannerAd) ad;
				final AdResponseInfo responseInfo = ((LoadedAd) bannerAd).getAd().getResponseInfo();
				interstitialManager.logPangleAuction(activity, AdFormat.BANNER, responseInfo);
				activity.runOnUiThread(new BannerShowTask(this, bannerAd, activity, (byte) 6));
				return;
			}
			default:
			{
				final ads_mobile_sdk.or1 interstitialAd = (ads_mobile_sdk.or1) ad;
				final AdResponseInfo responseInfo = ((LoadedAd) interstitialAd).getAd().getResponseInfo();
				interstitialManager.logPangleAuction(activity, AdFormat.INTERSTITIAL, responseInfo);

				// The loaded interstitial is counted, timestamped and stored on the manager before
				// its content callback is attached.
				interstitialManager.incrementAdCount(activity);
				// Hold a reference to the ad
				interstitialManager.adLoadTime = System.currentTimeMillis();
				interstitialManager.adMobInterstitialAd = interstitialAd;

				final InterstitialContentCallback contentCallback = new InterstitialContentCallback(this, activity);
				interstitialAd.c.setValue(interstitialAd, ads_mobile_sdk.or1.e[0], contentCallback);
				return;
			}
		}
	}

	@Override
	public void onEvent(ConsentEvent event)
	{
		event.getClass();
		LogTree tree = Logging.tree;
	}

	@Override
	public void onResult(ConsentData insta)
	{
		// Check if the user is subscribed. If yes, don't show the banner.
		final boolean isSubscribed = AppDataStore.isSubscriptionActive(insta.result.getValue());
		// The flag is stored whether it is true or false, but the banner is only ever removed here
		// and never restored.
		AppDataStore.instance.setSubscribed(isSubscribed);
		if (isSubscribed)
		{
			interstitialManager.removeBanner(activity);
		}
	}

	@Override public void onAdLoaded(final MaxAd ad)
	{
		// A MAX load only updates the count; unlike the AdMob path it stores no ad reference and
		// no load time.
		interstitialManager.incrementAdCount(activity);
	}

	@Override
	public void onAdLoadFailed(final String adUnitId, final MaxError error)
	{
		error.getMessage();
		LogTree tree = Logging.tree;

		// Log the ad load failure event
		Bundle bundle = new Bundle();
		bundle.putString("ad_format", "interstitial");
		bundle.putString("ad_network", "applovin");
		bundle.putInt("error_code", error.getCode()); // You can pass the error code as well
		bundle.putString("error_message", error.getMessage()); // Optionally pass the error message

		AppDataStore.logAnalyticsEvent(bundle, "ad_unfilled");

		if (interstitialManager.interstitialHandler != null)
		{
			interstitialManager.interstitialHandler.removeCallbacksAndMessages(null);
		}

		// The no-argument Handler uses the calling thread's looper, so this callback must arrive
		// on a thread that has one.
		interstitialManager.interstitialHandler = new Handler();
		interstitialManager.interstitialHandler.postDelayed(new InterstitialReloadTask(this, activity, (byte) 0),
				interstitialManager.getFrequencyDelay(AdFormat.INTERSTITIAL));
	}

	@Override public void onAdDisplayed(final MaxAd ad)
	{
		interstitialManager.logAdShown(AdFormat.INTERSTITIAL, 3);
		// adFree stays true while the ad is on screen and is reset when the ad is hidden or fails
		// to display.
		interstitialManager.adFree = true;
	}

	@Override public void onAdHidden(final MaxAd ad)
	{
		interstitialManager.adFree = false;
		interstitialManager.lastInterstitialTime = System.currentTimeMillis();

		// The stored AdMob ad is also dropped, so after any interstitial closes, no stored ad is
		// reused.
		interstitialManager.adMobInterstitialAd = null;

		if (interstitialManager.interstitialHandler != null)
		{
			interstitialManager.interstitialHandler.removeCallbacksAndMessages(null);
		}

		interstitialManager.interstitialHandler = new Handler();
		// The 1000L factor makes the product a long: for example, 30 seconds gives 30000 ms, with
		// no int overflow for large settings.
		interstitialManager.interstitialHandler.postDelayed(new InterstitialReloadTask(this, activity, (byte) 1),
				interstitialManager.interstitialConfig.reloadDelaySeconds * 1000L);
	}

	@Override public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
	{
		error.getMessage();
		LogTree tree = Logging.tree;

		// A display failure only resets adFree, and no reload is scheduled for it, unlike load
		// failure or hide.
		interstitialManager.adFree = false;
	}

	@Override public void onAdClicked(final MaxAd ad) { }
}
