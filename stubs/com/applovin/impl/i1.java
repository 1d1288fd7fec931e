// Stand-in for the ad mediation SDK's start-up hook (a library internal under a merged name, not
// served): the SDK is never started here, so there is nothing to prepare.
package com.applovin.impl;

import android.content.Context;

public final class i1 {
    private i1() {
    }

    public static void c(Context context) {
    }
}
