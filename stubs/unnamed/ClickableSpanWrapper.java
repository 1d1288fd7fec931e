// Stand-in for a library internal that the merged build names ClickableSpanWrapper (not served): only what AnimationState3 uses.
package unnamed;

public class ClickableSpanWrapper {
    public Object arg0;

    public ClickableSpanWrapper(Object arg0) {
        this.arg0 = arg0;
    }
}
