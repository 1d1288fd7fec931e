// Stand-in for a logging facade internal of a merged library (not served; merged build name aa):
// debug lines go to the platform log only while enabled, which they are not by default.
package unnamed;

import android.util.Log;

public final class aa {
    public boolean enabled;

    public void d(String tag, String message) {
        if (this.enabled) {
            Log.d(tag, message);
        }
    }
}
