// Stand-in for a library internal that the merged build names ze4 (not served): only what OfflineInfoManager uses.
package unnamed;

public class ze4 {
}
