// Stand-in for a library internal that the merged build names SyncDataHolder: only the members the app's code uses.
package unnamed;

public class SyncDataHolder {
    public Object builder;
}
