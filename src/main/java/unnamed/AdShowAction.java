/*
 * Shows an already loaded mediation ad, choosing by a type code how to cast the holder and loader
 * and which rewarded, app-open or interstitial ad to call showAd on. When the given context is not
 * an Activity, the loader's current activity is used if it returns one; otherwise the original
 * context is kept. Types 1 to 3 read and show the ad while holding the holder's lock, and the
 * others do not.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationRewardedAd;

public final class AdShowAction implements InterstitialAdCallback {

	/**
	 * The code fixes the exact holder and loader classes. A holder or loader of another class
	 * makes showAd throw ClassCastException.
	 */
	public final byte type;
	public final ads_mobile_sdk.mf1 adHolder;
	public final AdLoaderBase adLoader;

	public AdShowAction(final ads_mobile_sdk.mf1 adHolder, final AdLoaderBase adLoader, final byte type) {
		this.type = type;
		this.adHolder = adHolder;
		this.adLoader = adLoader;
	}

	@Override
	public final void showAd(Context context) {
		switch (type) {
		// Rewarded ad taken from the holder's e field, with no locking.
		case 0: {
			final ads_mobile_sdk.dz1 holder = (ads_mobile_sdk.dz1) adHolder;
			final ads_mobile_sdk.ac3 loader = (ads_mobile_sdk.ac3) adLoader;
			// Without an activity context, fall back to the loader's current activity
			if (!(context instanceof Activity)) {
				final Activity current = loader.e.g();
				if (current != null) {
					context = current;
				}
			}
			final MediationRewardedAd rewardedAd = holder.e;
			rewardedAd.showAd(context);
			return;
		}
		case 1: {
			final ads_mobile_sdk.xd3 holder = (ads_mobile_sdk.xd3) adHolder;
			final ads_mobile_sdk.hd3 loader = (ads_mobile_sdk.hd3) adLoader;
			if (!(context instanceof Activity)) {
				final Activity current = loader.e.g();
				if (current != null) {
					context = current;
				}
			}
			// Reading the ad and calling showAd happen under the holder's monitor, so they are not
			// interleaved with other code synchronized on it.
			synchronized (holder) {
				final MediationRewardedAd rewardedAd = holder.f;
				rewardedAd.showAd(context);
			}
			return;
		}
		case 2: {
			final ads_mobile_sdk.xd3 holder = (ads_mobile_sdk.xd3) adHolder;
			final ads_mobile_sdk.km loader = (ads_mobile_sdk.km) adLoader;
			if (!(context instanceof Activity)) {
				final Activity current = loader.d.g();
				if (current != null) {
					context = current;
				}
			}
			synchronized (holder) {
				final MediationAppOpenAd appOpenAd = holder.g;
				appOpenAd.showAd(context);
			}
			return;
		}
		case 3: {
			final ads_mobile_sdk.xd3 holder = (ads_mobile_sdk.xd3) adHolder;
			final ads_mobile_sdk.ls1 loader = (ads_mobile_sdk.ls1) adLoader;
			if (!(context instanceof Activity)) {
				final Activity current = loader.d.g();
				if (current != null) {
					context = current;
				}
			}
			synchronized (holder) {
				final MediationInterstitialAd interstitialAd = holder.e;
				interstitialAd.showAd(context);
			}
			return;
		}
		case 4: {
			final ads_mobile_sdk.dz1 holder = (ads_mobile_sdk.dz1) adHolder;
			final ads_mobile_sdk.rr1 loader = (ads_mobile_sdk.rr1) adLoader;
			if (!(context instanceof Activity)) {
				final Activity current = loader.d.g();
				if (current != null) {
					context = current;
				}
			}
			final MediationInterstitialAd interstitialAd = holder.d;
			interstitialAd.showAd(context);
			return;
		}
		// Every code other than 0 to 4, including negative bytes, lands here and shows an app-open
		// ad.
		default: {
			final ads_mobile_sdk.dz1 holder = (ads_mobile_sdk.dz1) adHolder;
			final ads_mobile_sdk.sl loader = (ads_mobile_sdk.sl) adLoader;
			if (!(context instanceof Activity)) {
				final Activity current = loader.d.g();
				if (current != null) {
					context = current;
				}
			}
			final MediationAppOpenAd appOpenAd = holder.f;
			appOpenAd.showAd(context);
			return;
		}
		}
	}
}
