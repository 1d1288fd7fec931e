// Stand-in for the serialization library's descriptor helpers (not served; merged name): a descriptor
// derived from another with the given type parameters.
package unnamed;

public final class DescriptorUtils {
    private DescriptorUtils() {
    }

    public static Descriptor derive(Descriptor descriptor, ClassDescriptor[] parameters) {
        return new Descriptor(descriptor.serialName, descriptor.kind, parameters, descriptor.builder);
    }
}
