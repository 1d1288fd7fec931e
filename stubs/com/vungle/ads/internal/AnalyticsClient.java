// Stand-in for an ads SDK's error reporting (not served): b() logs an SDK error with its reason and
// message; nothing is sent anywhere.
package com.vungle.ads.internal;

import android.util.Log;

import com.vungle.ads.internal.protos.Sdk;

public final class AnalyticsClient {
    private AnalyticsClient() {
    }

    public static void b(Sdk.SDKError.Reason reason, String message, com.vungle.ads.internal.util.t logEntry) {
        Log.w("AnalyticsClient", reason + ": " + message + (logEntry != null ? " (" + logEntry.placementId + ")" : ""));
    }
}
