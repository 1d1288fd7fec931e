// Stand-in for the media library's audio event dispatcher under the merged name bn (not served): a
// is the handler listeners are called on; b hands them an audio sink error.
package unnamed;

import android.os.Handler;
import android.util.Log;

public class bn {
    public final Handler a;

    public bn(Handler handler) {
        this.a = handler;
    }

    public void b(Exception error) {
        Log.w("AudioRendererEvents", "Audio sink error", error);
    }
}
