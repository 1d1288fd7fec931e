// Stand-in for the crash reporter's report-file helpers (a library internal): reads a whole file
// as UTF-8 text.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class ReportFiles {
    private ReportFiles() {
    }

    public static String readText(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
