// Stand-in for the mobile ads SDK (not served): a loaded native ad and the controller that destroys it.
package unnamed;

public class NativeAdHolder {
    public final Object adController;

    public NativeAdHolder(Object adController) {
        this.adController = adController;
    }
}
