// Stand-in for a library internal that the merged build names Primitive (not served): only what AnimationState3 uses.
package unnamed;

public class Primitive extends PrimitiveSource {
    public Object arg0;

    public Primitive(Object arg0) {
        this.arg0 = arg0;
    }
}
