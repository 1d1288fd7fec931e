// Stand-in for a library internal that the merged build names vy3 (not served): only what OfflineInfoManager uses.
package unnamed;

public class vy3 {
}
