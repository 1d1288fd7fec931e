// Stand-in for a library internal that the merged build names Backend: only the members the app's code uses.
package unnamed;

public class Backend {
    public Object mappingCallbacks;
    public Object executor;
}
