// Stand-in for the mobile ads SDK (not served): builds an ad request for an ad unit.
package unnamed;

import android.os.Bundle;

public final class AdRequestBuilder {
    public final String adUnitId;
    public final Bundle networkExtras = new Bundle();

    public AdRequestBuilder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public Object withNetworkExtras(Bundle extras) {
        networkExtras.putAll(extras);
        return this;
    }

    public AdRequestData build() {
        return new AdRequestData(adUnitId, new Bundle(networkExtras));
    }
}
