// Stand-in for a closer's suppressor as the merged build names it (StreamOwner): records an exception thrown while closing.
package unnamed;

import java.io.Closeable;

public interface StreamOwner {
    void addSuppressed(Closeable closeable, Throwable thrown, Throwable suppressed);
}
