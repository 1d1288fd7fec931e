// Stand-in for a library internal that the merged build names yz (not served): only what OfflineInfoManager uses.
package unnamed;

public class yz {
}
