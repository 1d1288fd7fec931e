// Stand-in for the serialization library's descriptor factory (not served; merged name): the same
// builder as DescriptorBuilders.
package unnamed;

public final class ProtoFactory {
    private ProtoFactory() {
    }

    public static Descriptor create(String serialName, Kind kind, ClassDescriptor[] typeParameters, Object builder) {
        return DescriptorBuilders.build(serialName, kind, typeParameters, builder);
    }
}
