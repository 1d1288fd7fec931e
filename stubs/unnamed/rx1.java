// Stand-in for the media library's format builder under the merged name rx1 (not served): l is the
// sample MIME type, d the language, E the accessibility channel, o the initialization data.
package unnamed;

import java.util.List;

public final class rx1 {
    public String l;
    public String d;
    public int E = -1;
    public List o;
}
