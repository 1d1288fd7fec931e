// Stand-in for a library internal that the merged build names Bar (not served): only what AnimationState3, BottomSheetActivity, ContextDescriptor use.
package unnamed;

public class Bar {
    // The insets kept for the bar's content, and how often they were applied.
    public int insetLeft;
    public int insetTop;
    public int insetRight;
    public int applied;

    public void applyInsets() {
        this.applied++;
    }
}
