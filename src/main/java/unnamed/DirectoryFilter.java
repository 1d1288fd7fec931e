/*
 * File filter that accepts a path only when it names an existing directory.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class DirectoryFilter implements FileFilter {
        @Override // java.io.FileFilter
        public final boolean accept(File pathname) {
            return pathname.isDirectory();
        }
}
