// Stand-in for a library's holder of an input stream (not served; merged name).
package unnamed;

import java.io.InputStream;

public class InputHolder {
    public final InputStream input;

    public InputHolder(InputStream input) {
        this.input = input;
    }
}
