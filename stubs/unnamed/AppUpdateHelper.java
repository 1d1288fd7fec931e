// Stand-in for the in-app update library's manager factory (Play in-app update, not served; merged
// build name AppUpdateHelper).
package unnamed;

import android.content.Context;

public final class AppUpdateHelper {
    private AppUpdateHelper() {
    }

    public static mi7 create(Context context) {
        return new mi7(context);
    }
}
