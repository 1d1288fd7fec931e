// Stand-in for the second ad network's mediation adapter (not served): told when the network's SDK has started or could not.
package unnamed;

import com.google.android.gms.ads.AdError;

public interface InitCallback {
    void onSuccess();

    void onFailure(AdError error);
}
