// Stand-in for a library internal that the merged build names SecondFactory (not served): only what AnimationState3 uses.
package unnamed;

public class SecondFactory {
    public Object arg0;

    public SecondFactory(Object arg0) {
        this.arg0 = arg0;
    }
}
