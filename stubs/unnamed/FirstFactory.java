// Stand-in for a library internal that the merged build names FirstFactory (not served): only what AnimationState3 uses.
package unnamed;

public class FirstFactory {
    public Object arg0;

    public FirstFactory(Object arg0) {
        this.arg0 = arg0;
    }
}
