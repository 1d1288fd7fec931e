// Stand-in for the native ad SDK's ad container (a library internal under a merged name, not
// served): a click on one of its images is recorded; no ad ever shows here, so nothing opens.
package com.inmobi.media;

import android.view.View;

import com.inmobi.media.ads.network.inmobiJson.model.Image;

public class ka0 {
    public Image clickedImage;

    public static void a(ka0 ad, Image image, View view) {
        ad.clickedImage = image;
    }
}
