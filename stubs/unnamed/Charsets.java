// Stand-in for the protobuf runtime's charset holder (merged name Charsets).
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Charsets {
    public static final Charset kind = StandardCharsets.UTF_8;

    private Charsets() {
    }
}
