// Stand-in for an ads SDK's internal class (not served). Ads load nothing here, so its native-ad step has no ad to act on.
package com.applovin.impl;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;

public class m6 {
    public static void s(m6 ad, String mute, c3 listener, Activity activity, MaxAdFormat adFormat) {
    }
}
