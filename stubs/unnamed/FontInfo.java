// Stand-in for the font provider's result of the emoji library (not served; merged build name
// FontInfo).
package unnamed;

import android.net.Uri;

public class FontInfo {
    public int resultCode;
    public Uri uri;
}
