// Stand-in for the realtime database's component logger as the merged build names it (TaggedLogger).
package unnamed;

import android.util.Log;


public class TaggedLogger {
    public final String tag;

    public TaggedLogger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        Log.d(this.tag, message);
    }
}
