// Stand-in for a library internal that the merged build names FourthFactory (not served): only what AnimationState3 uses.
package unnamed;

public class FourthFactory {
    public Object arg0;

    public FourthFactory(Object arg0) {
        this.arg0 = arg0;
    }
}
