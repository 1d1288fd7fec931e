// Stand-in for an ads SDK's internal class (not served). Ads load nothing here, so its step has no ad to act on.
package com.inmobi.media;

import android.os.Bundle;

public class h80 {
    public int greatestScrollPercentage;

    public void onGreatestScrollPercentageIncreased(int percentage, Bundle extras) {
        greatestScrollPercentage = Math.max(greatestScrollPercentage, percentage);
    }
}
