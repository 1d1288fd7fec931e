// Stand-in for the installations client (not served; merged name): keeps the installation id in
// a cache file under persistence.
package unnamed;

import java.io.File;

public class InstallationsService implements InstallationsProvider {
    public final Persistence persistence;

    public InstallationsService(File cacheFile) {
        this.persistence = new Persistence(cacheFile);
    }

    public static final class Persistence {
        public final File cacheFile;

        public Persistence(File cacheFile) {
            this.cacheFile = cacheFile;
        }

        public File getCacheFile() {
            return this.cacheFile;
        }
    }
}
