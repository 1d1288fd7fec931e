// Stand-in for the in-app review service of the store's core library (not served; merged build
// name ReviewService). No store app is bound here, so connector stays null and every review
// request fails as it does on a device without the store.
package unnamed;

import android.content.Context;

public final class ReviewService {
    public static final PlayCoreLogger logger = new PlayCoreLogger("ReviewService");

    public final String packageName;
    public final ServiceConnector connector;

    public ReviewService(Context context) {
        this.packageName = context.getPackageName();
        this.connector = null;
    }
}
