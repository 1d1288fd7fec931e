// Stand-in for an ads SDK's full-screen ad activity (not served): no ad is ever shown, so
// there is nothing to dismiss.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {
    public static void d(AppLovinFullscreenActivity activity) {
        activity.finish();
    }
}
