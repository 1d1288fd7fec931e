/*
 * Walks one directory level lazily. The first next() call returns the root itself, and later calls
 * return the root's direct children one at a time in listFiles() order. A null return marks the
 * end.
 */
package unnamed;

import java.io.File;

public final class FileIterator extends FileWalkState {
    public boolean rootVisited;
    public File[] children;
    public int index;

    @Override
    public final File next() {
        boolean visited = this.rootVisited;
        File file = this.root;
        if (!visited) {
            this.rootVisited = true;
            return file;
        }
        File[] files = this.children;
        if (files != null && this.index >= files.length) {
            return null;
        }
        // The children are listed only on the second call. A plain-file root, or an empty
        // directory, therefore yields itself and then null.
        if (files == null) {
            files = file.listFiles();
            this.children = files;
            if (files == null || files.length == 0) {
                return null;
            }
        }
        int current = this.index;
        this.index = current + 1;
        return files[current];
    }

    public FileIterator(File file) {
        super(file);
    }
}
