// Stand-in for kotlinx-serialization's Triple serializer as the merged build names it (TripleSerializer): the serializers of its three parts.
package unnamed;

public class TripleSerializer {
    public final KSerializer first;
    public final KSerializer second;
    public final KSerializer third;

    public TripleSerializer(KSerializer first, KSerializer second, KSerializer third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
