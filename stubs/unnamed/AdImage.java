// Stand-in for the mobile ads SDK's native ad image under the merged build's name AdImage: the
// image's drawable.
package unnamed;

import android.graphics.drawable.Drawable;

public class AdImage {
    public final Drawable drawable;

    public AdImage(Drawable drawable) {
        this.drawable = drawable;
    }
}
