// Stand-in for a library internal that the merged build names ea1 (not served): only what OfflineInfoManager uses.
package unnamed;

public class ea1 {
}
