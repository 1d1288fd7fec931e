// Stand-in for a library internal that the merged build names q51 (not served): only what OfflineInfoManager uses.
package unnamed;

public class q51 {
    public final Object a;

    public q51(Object a) {
        this.a = a;
    }
}
