// Stand-in for the ads mediation adapter's rewarded ad under the merged name yl3 (not served): d is
// the mediation callback once the ad loaded.
package unnamed;

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

public class yl3 {
    public MediationRewardedAdCallback d;
}
