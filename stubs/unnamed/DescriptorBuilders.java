// Stand-in for the serialization library's descriptor builders (not served; merged name).
package unnamed;

public final class DescriptorBuilders {
    private DescriptorBuilders() {
    }

    // A descriptor of the given serial name and kind; the builder adds its elements when it is read.
    public static Descriptor build(String serialName, Kind kind, ClassDescriptor[] typeParameters, Object builder) {
        if (serialName == null || serialName.trim().isEmpty()) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        return new Descriptor(serialName, kind, typeParameters, builder);
    }
}
