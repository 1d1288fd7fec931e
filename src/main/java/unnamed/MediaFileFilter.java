/*
 * Hands every file straight to vd.a and returns its answer unchanged.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class MediaFileFilter implements FileFilter {
    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        return com.inmobi.media.vd.a(file);
    }
}
