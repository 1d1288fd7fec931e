// Stand-in for the serialization library's structure kinds (not served; merged name).
package unnamed;

public final class ProtoKinds {
    public static final Kind ENUM = new Kind((byte) 2);

    private ProtoKinds() {
    }
}
