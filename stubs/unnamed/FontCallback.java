// Stand-in for androidx core's font callback as the merged build names it (FontCallback): told the loaded typeface or the failure reason.
package unnamed;

import android.graphics.Typeface;


public interface FontCallback {
    void onFontRetrieved(Typeface typeface);

    void onFontRetrievalFailed(int reason);
}
