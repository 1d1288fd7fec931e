// Stand-in for a library internal that the merged build names FirstFactory (not served): only what AnimationState3 uses.
package unnamed;

public class FirstFactory implements ChildSource {
    public Object arg0;

    public FirstFactory(Object arg0) {
        this.arg0 = arg0;
    }


    // Kind 22: the source that knows no complete child, so there is no nearest one.
    @Override
    public NamedEntry findNearestElement(NodeIndex comparator, NamedEntry minCutoff, boolean isIndex) {
        return null;
    }
}
