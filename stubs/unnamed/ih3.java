// Stand-in for Firebase encoders' object encoder as the merged build names it (ih3): writes one value into an encoding context.
package unnamed;

import java.io.IOException;

public interface ih3 {
    void a(Object value, Object context) throws IOException;
}
