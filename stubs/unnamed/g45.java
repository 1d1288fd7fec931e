// Stand-in for a library internal that the merged build names g45 (not served): only what OfflineInfoManager uses.
package unnamed;

public class g45 {
}
