// Stand-in for the data transport's transport context (not served; merged name at): the backend
// name, priority and extras of a destination; a() starts building one.
package unnamed;

public class at {
    public final String backendName;
    public final Object priority;
    public final byte[] extras;

    public at(String backendName, Object priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static EventBuilder a() {
        return new EventBuilder();
    }
}
