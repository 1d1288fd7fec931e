// Stand-in for the crash reporter's key file writer under the merged build's name Listener3: writes
// a session's keys, the internal ones or the app's.
package unnamed;

import java.util.Map;

public interface Listener3 {
    void write(String sessionId, Map values, boolean internal);
}
