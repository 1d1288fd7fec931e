// Stand-in for a library internal that the merged build names hi1 (not served): only what OfflineInfoManager uses.
package unnamed;

public class hi1 {
    public Object arg0;

    public hi1(Object arg0) {
        this.arg0 = arg0;
    }
}
