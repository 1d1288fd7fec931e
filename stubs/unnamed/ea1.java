// Stand-in for a library internal that the merged build names ea1 (not served): only what OfflineInfoManager uses.
package unnamed;

public class ea1 {
    // b: the preferences the cache lives in; l: the lazy preference key of the entitlement mapping.
    public Object b;
    public Object l;
}
