// Stand-in for a library internal that the merged build names EntitlementInfos: only the members the app's code uses.
package unnamed;

public class EntitlementInfos {
    public Object verification;
}
