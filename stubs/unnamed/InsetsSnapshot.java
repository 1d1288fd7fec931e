// Stand-in for a library internal that the merged build names InsetsSnapshot (not served): only what AnimationState3, BaseEventRecorder, BaseSlotTree, CallbackDispatcher use.
package unnamed;

public class InsetsSnapshot {
    public InsetsSnapshot() {
    }


    // Insets in pixels, and the helper that consumes them.
    public int left;
    public int top;
    public int right;
    public int bottom;
    public final Impl impl = new Impl();

    public int leftInset() {
        return this.left;
    }

    public int topInset() {
        return this.top;
    }

    public int rightInset() {
        return this.right;
    }

    public final class Impl {
        // The same insets with every side consumed.
        public InsetsSnapshot consumeInsets() {
            return new InsetsSnapshot();
        }
    }
}
