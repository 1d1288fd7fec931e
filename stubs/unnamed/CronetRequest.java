// Stand-in for a library internal that the merged build names CronetRequest: only the members the app's code uses.
package unnamed;

public class CronetRequest {
    public Object state;
}
