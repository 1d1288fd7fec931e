// Stand-in for Firebase encoders' object encoding context as the merged build names it (jh3): takes one field's value.
package unnamed;

import java.io.IOException;

public interface jh3 {
    jh3 a(mp1 field, Object value) throws IOException;
}
