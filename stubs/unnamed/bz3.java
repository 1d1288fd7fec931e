// Stand-in for a library internal that the merged build names bz3 (not served): only what OfflineInfoManager uses.
package unnamed;

public class bz3 {
}
