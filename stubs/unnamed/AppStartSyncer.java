// Stand-in for a library internal that the merged build names AppStartSyncer: only the members the app's code uses.
package unnamed;

public class AppStartSyncer {
    public Object scope;
}
