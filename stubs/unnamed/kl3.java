// Stand-in for the ads mediation adapter's app open ad under the merged name kl3 (not served): d
// is the mediation callback once the ad loaded.
package unnamed;

import com.google.android.gms.ads.mediation.MediationAdCallback;

public class kl3 {
    public MediationAdCallback d;
}
