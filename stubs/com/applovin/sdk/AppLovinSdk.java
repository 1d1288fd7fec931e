// Stand-in for the ad mediation SDK (not served): the SDK instance; it starts without network (only loads need one).
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    private static AppLovinSdk instance;
    private volatile boolean initialized;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void initialize(Context context) {
        initialized = true;
    }
}
