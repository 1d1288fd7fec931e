// Stand-in for a library's stream reader (not served; merged name): reads a held stream to the end as
// bytes.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class InputReader {
    private InputReader() {
    }

    public static byte[] readFrom(InputHolder holder) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = holder.input.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
