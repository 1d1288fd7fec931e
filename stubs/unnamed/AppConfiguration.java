// Stand-in for a merged library's configuration / component container (not served; merged build
// name AppConfiguration): the application context it was made for.
package unnamed;

import android.content.Context;

public class AppConfiguration {
    public final Context context;

    public AppConfiguration(Context context) {
        this.context = context;
    }
}
