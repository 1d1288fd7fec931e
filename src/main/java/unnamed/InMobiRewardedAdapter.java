/*
 * Loads InMobi rewarded ads for Google mediation in two stages. loadAd checks the placement and
 * account ids from the server parameters, then initializes the InMobi SDK with an
 * InitializeListener. requestAd applies request extras and the mute setting to the interstitial
 * held by a TaggedDelegate, then loads it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;

import java.util.HashMap;

public final class InMobiRewardedAdapter extends InMobiRewardedBaseAdapter {
    public final void loadAd(MediationRewardedAdConfiguration mediationRewardedAdConfiguration) {
        Context context = mediationRewardedAdConfiguration.a;
        Bundle serverParams = mediationRewardedAdConfiguration.c;
        String accountId = serverParams.getString("accountid");
        AdError f = InMobiAdapterUtils.validateIds(InMobiAdapterUtils.getPlacementId(serverParams), accountId);
        // An invalid id is reported to the load callback, and the SDK is then not initialized.
        if (f != null) {
            this.mediationAdLoadCallback.onFailure(f);
            return;
        }
        InitializeListener initializationCallback = new InitializeListener(this, context, mediationRewardedAdConfiguration, (byte) 1);
        this.inMobiInitializer.initialize(context, accountId, initializationCallback);
    }

    @Override
    public final void requestAd(TaggedDelegate tagged, MediationRewardedAdConfiguration config) {
        Bundle mediationExtras = config.d;
        TextDirectionHeuristic settings = ThemeAttrs.buildAdRequestSettings(config.a, mediationExtras, "c_admob");
        ((InMobiInterstitial) tagged.target).setExtras((HashMap) settings.extras);
        ((InMobiInterstitial) tagged.target).setKeywords("");
        // The mute flag is set on the whole SDK, not only on this ad, and it is set before load()
        // is called.
        InMobiSdk.setApplicationMuted(settings.muted);
        ((InMobiInterstitial) tagged.target).load();
    }

    public InMobiRewardedAdapter(MediationAdLoadCallback callback, InMobiInitializer initializer, InMobiAdFactory adFactory) {
        super(callback, initializer, adFactory);
    }
}
