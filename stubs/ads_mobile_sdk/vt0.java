// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). vt0: a
// value cached in one file; c reads it (or gives the default), d maps a read error to a value.
package ads_mobile_sdk;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.function.Function;

public class vt0 {
    public final File a;
    public final Reader c;
    public final Function d;

    public vt0(File a, Reader c, Function d) {
        this.a = a;
        this.c = c;
        this.d = d;
    }

    public interface Reader {
        Object a(InputStream in) throws IOException;

        Object a();
    }
}
