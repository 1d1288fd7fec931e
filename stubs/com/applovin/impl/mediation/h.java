// Stand-in for an ads SDK's internal mediation callback (not served). Ads load nothing here, so it is never called.
package com.applovin.impl.mediation;

public class h {

    // Collects a signal from a mediation adapter: no adapter runs here, so none is collected.
    public static void y(h service, com.applovin.mediation.adapter.MaxSignalProvider provider,
            com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters parameters,
            android.app.Activity activity, com.applovin.impl.j5 spec, com.applovin.impl.x4 listener) {
    }
}
