// Stand-in for the mobile ads SDK (not served): an ad request: the ad unit and the extras for mediated networks.
package unnamed;

import android.os.Bundle;

public final class AdRequestData {
    public final String adUnitId;
    public final Bundle networkExtras;

    public AdRequestData(String adUnitId, Bundle networkExtras) {
        this.adUnitId = adUnitId;
        this.networkExtras = networkExtras;
    }
}
