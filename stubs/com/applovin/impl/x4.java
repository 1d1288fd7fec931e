// Stand-in for an ads SDK's internal class (not served). Ads load nothing here, so this is never made.
package com.applovin.impl;

public class x4 {
    // The adapter's reported start-up status (see mediation.f.d).
    public com.applovin.mediation.adapter.MaxAdapter.InitializationStatus initializationStatus;
    public String initializationMessage;

    // Told when a request through the adapter ends: success, response, error.
    public interface b {
        void a(boolean succeeded, Object response, Object error);
    }
}
