// Stand-in for a library internal that the merged build names Merger (not served): only what AnimationState3 uses.
package unnamed;

public class Merger {
    public Object arg0;

    public static final Merger EMPTY = new Merger(null);

    public Merger(Object arg0) {
        this.arg0 = arg0;
    }
}
