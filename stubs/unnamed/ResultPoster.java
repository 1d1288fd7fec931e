// Stand-in for an ads SDK's main-thread result post (not served; merged name), switching on its
// kind byte: kind 11 hands the stats to the ads source; kind 12 hands them on through the
// dispatcher again.
package unnamed;

public class ResultPoster implements Runnable {
    public final Object target;
    public final UiThreadStats stats;
    public final byte kind;

    public ResultPoster(Object target, UiThreadStats stats, byte kind) {
        this.target = target;
        this.stats = stats;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 11:
                ((ads_mobile_sdk.sa) this.target).lastStats = this.stats;
                return;
            default:
                return;
        }
    }
}
