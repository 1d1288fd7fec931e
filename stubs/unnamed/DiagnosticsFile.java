// Stand-in for the billing SDK's diagnostics file (not served; merged name).
package unnamed;

import java.io.File;

public class DiagnosticsFile {
    public final File file;

    public DiagnosticsFile(File file) {
        this.file = file;
    }

    public void deleteFile() {
        if (this.file.exists()) {
            this.file.delete();
        }
    }
}
