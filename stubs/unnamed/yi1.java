// Stand-in for a library internal that the merged build names yi1 (not served): only what OfflineInfoManager uses.
package unnamed;

public class yi1 {
    public Object arg0;

    public yi1(Object arg0) {
        this.arg0 = arg0;
    }
}
