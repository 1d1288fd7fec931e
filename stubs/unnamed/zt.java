// Stand-in for a library internal that the merged build names zt (not served): only what OfflineInfoManager uses.
package unnamed;

public class zt {
}
