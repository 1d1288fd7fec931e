// Stand-in for an ads SDK's log entry context (not served; merged name t): the placement an error is
// about.
package com.vungle.ads.internal.util;

public class t {
    public final String placementId;

    public t(String placementId) {
        this.placementId = placementId;
    }
}
