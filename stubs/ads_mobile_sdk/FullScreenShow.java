// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). FullScreenShow: shows a loaded full-screen ad over an activity.
package ads_mobile_sdk;

import android.app.Activity;

public interface FullScreenShow {
    void a(Activity activity);
}
