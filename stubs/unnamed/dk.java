// Stand-in for kotlinx-serialization's collection serializers as the merged build names them (dk): kind 0 is a list of elements written by the element serializer.
package unnamed;

public final class dk implements dr2 {
    public final Object elementSerializer;
    public final byte kind;

    public dk(Object elementSerializer, byte kind) {
        this.elementSerializer = elementSerializer;
        this.kind = kind;
    }
}
