// Stand-in for the ad mediation SDK's native ad placer (not served). Ads load nothing here, so the
// placer never has ads to place.
package com.applovin.mediation.nativeAds.adPlacer;

import java.util.ArrayList;
import java.util.Collection;

public class MaxAdPlacer {
    public final ArrayList<Integer> placedPositions = new ArrayList<>();

    /** Notes that the ads at positions were removed from the list at index. */
    public static void d(MaxAdPlacer placer, int index, Collection positions) {
        placer.placedPositions.removeAll(positions);
    }

    /** Drops every placed ad, as when the placer is cleared after its list was replaced. */
    public static void e(MaxAdPlacer placer) {
        placer.placedPositions.clear();
    }
}
