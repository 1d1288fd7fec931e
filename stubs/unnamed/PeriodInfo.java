// Stand-in for a media library's current period (not served; merged name): the period uid it plays.
package unnamed;

public class PeriodInfo {
    public final Object periodUid;

    public PeriodInfo(Object periodUid) {
        this.periodUid = periodUid;
    }
}
