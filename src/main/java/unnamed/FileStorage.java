/*
 * Passes a configuration file, a backup file and a name to FileBackedStore.
 */
package unnamed;

import java.io.File;

public final class FileStorage extends FileBackedStore {

    public FileStorage(File configuration, File backup, String name) {
        super(configuration, backup, name);
    }
}
