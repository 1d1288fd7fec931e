// Stand-in for a library internal that the merged build names r04 (not served): only what OfflineInfoManager uses.
package unnamed;

public interface r04 {
    Object get();
}
