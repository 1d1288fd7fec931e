// Stand-in for the serialization library's class kind (not served; merged name).
package unnamed;

public final class FieldKinds {
    public static final Kind MESSAGE = new Kind((byte) 3);

    private FieldKinds() {
    }
}
