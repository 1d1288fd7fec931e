// Stand-in for a library internal that the merged build names yc7 (not served): only what OfflineInfoManager uses.
package unnamed;

public class yc7 {
}
