/*
 * An ad image described only by the uri set on its public field; it offers no drawable and always
 * reports scale 1.0.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.formats.NativeAd;

public final class NativeAdImage extends NativeAd.Image {
    public Uri uri;

    @Override
    public final Drawable getDrawable() {
        return null;
    }

    @Override
    public final double getScale() {
        return 1.0d;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }
}
