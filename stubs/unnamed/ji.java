// Stand-in for a library internal that the merged build names ji (not served): only what MiscUtils, OfflineInfoManager use.
package unnamed;

public class ji {
}
