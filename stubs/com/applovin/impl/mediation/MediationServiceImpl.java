// Stand-in for an ads SDK's mediation service (not served). Ads load nothing here, so a mediated load is never started.
package com.applovin.impl.mediation;

import android.app.Activity;

import java.util.Map;

import com.applovin.impl.g3;

public class MediationServiceImpl {
    // ActionTask kind 0: load an ad through a network's adapter. Ads load nothing here.
    public static void d(MediationServiceImpl service, h callback, String networkName, MaxAdapterParametersImpl parameters, com.applovin.impl.c3 listener, Activity activity, com.applovin.impl.mediation.ads.a.a_2 adSpec) {
    }

    // ActionTask kind 1: start a mediated load of an ad. Ads load nothing here.
    public static void j(MediationServiceImpl service, g3 network, h callback, Activity activity, com.applovin.impl.mediation.ads.a.a_2 adSpec, Map parameters, Map extras) {
    }

    // ActionTask kind 2: collect a network's bid signal. Ads load nothing here.
    public static void i(MediationServiceImpl service, com.applovin.impl.x4 network, h callback, java.util.concurrent.atomic.AtomicLong startTime, MaxAdapterParametersImpl parameters, com.applovin.impl.j5 signalSpec, Activity activity) {
    }

    public static void e(MediationServiceImpl service, g3 network, Map parameters, Map listenerCallback, Activity activity) {
    }
}
