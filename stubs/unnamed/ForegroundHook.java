// Stand-in for a library internal that the merged build names ForegroundHook: only the members the app's code uses.
package unnamed;

public class ForegroundHook {
    public Object runner;
}
