// Stand-in for an ads SDK's mediation initializer (not served; merged name f). Ads load nothing
// here; the adapter's reported start-up status is kept on the adapter wrapper.
package com.applovin.impl.mediation;

import com.applovin.mediation.adapter.MaxAdapter;

public class f {
    public static void d(com.applovin.impl.x4 adapter, MaxAdapter.InitializationStatus status, String message) {
        adapter.initializationStatus = status;
        adapter.initializationMessage = message;
    }
}
