// Stand-in for a library internal that the merged build names ConsentData: only the members the app's code uses.
package unnamed;

public class ConsentData {
    public Object entitlements;
    public Object details;
    public Object result;
}
