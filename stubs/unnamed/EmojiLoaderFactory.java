// Stand-in for the emoji library's default config factory (not served internal; merged name): the
// context it looks up the emoji font provider with.
package unnamed;

import android.content.Context;

public class EmojiLoaderFactory {
    public final Context context;

    public EmojiLoaderFactory(Context context) {
        this.context = context;
    }
}
