// Stand-in for the emoji library's downloadable-font loader (not served; merged build name
// FontEmojiLoader): no font provider is reachable, so every fetch reports failure code 1.
package unnamed;

import android.content.Context;

public class FontEmojiLoader {
    public final Object lock = new Object();
    public final Context context;
    public TextEscaper callback;

    public FontEmojiLoader(Context context) {
        this.context = context;
    }

    public FontInfo fetchFont() {
        FontInfo info = new FontInfo();
        info.resultCode = 1;
        return info;
    }

    public void cleanUp() {
        synchronized (this.lock) {
            this.callback = null;
        }
    }
}
