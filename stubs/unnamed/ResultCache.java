// Stand-in for the crash reporter's session key writer under the merged build's name ResultCache:
// the current session and the writer of its key files. dispatch hands a snapshot to a callback.
package unnamed;

public class ResultCache {
    public final Listener3 listener;
    public final String sessionId;

    public ResultCache(Listener3 listener, String sessionId) {
        this.listener = listener;
        this.sessionId = sessionId;
    }

    public static void dispatch(Object callback, Object snapshot) {
        if (callback instanceof SliderCallback) {
            ((SliderCallback) callback).onValue(snapshot);
        }
    }
}
