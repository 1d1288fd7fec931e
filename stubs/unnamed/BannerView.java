// Stand-in for a library internal that the merged build names BannerView (not served): only what ActivityReconfirm, TaskRunnable2 use.
package unnamed;

public class BannerView {
    public Object arg0;
    public Object arg1;

    public BannerView(Object arg0, Object arg1) {
        this.arg0 = arg0;
        this.arg1 = arg1;
    }
}
