// Stand-in for a library internal that the merged build names bb1 (not served): only what OfflineInfoManager uses.
package unnamed;

public class bb1 {
}
