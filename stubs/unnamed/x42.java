// Stand-in for a library internal that the merged build names x42 (not served): only what OfflineInfoManager uses.
package unnamed;

public class x42 {
}
