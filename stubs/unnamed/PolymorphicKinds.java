// Stand-in for the serialization library's polymorphic kinds (not served), under the merged name
// PolymorphicKinds: OPEN is the kind of a value whose concrete class is named in the data.
package unnamed;

public final class PolymorphicKinds {
    public static final Kind OPEN = new Kind((byte) 12);

    private PolymorphicKinds() {
    }
}
