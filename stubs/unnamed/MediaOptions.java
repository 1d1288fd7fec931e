// Stand-in for the mobile ads SDK (not served): the video options of a native ad request.
package unnamed;

public final class MediaOptions {
    public final boolean startMuted;
    public final boolean customControls;
    public final boolean clickToExpand;
    public final byte kind;

    public MediaOptions(boolean startMuted, boolean customControls, boolean clickToExpand, byte kind) {
        this.startMuted = startMuted;
        this.customControls = customControls;
        this.clickToExpand = clickToExpand;
        this.kind = kind;
    }
}
