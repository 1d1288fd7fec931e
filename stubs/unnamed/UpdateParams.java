// Stand-in for a library internal that the merged build names UpdateParams: only the members the app's code uses.
package unnamed;

public class UpdateParams {
    public Object mode;
    public Object enabled;
}
