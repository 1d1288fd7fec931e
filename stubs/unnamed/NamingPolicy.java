// Stand-in for the serialization library's naming-strategy check (not served; merged name): a format
// with a naming strategy may not rename enum values.
package unnamed;

public final class NamingPolicy {
    private NamingPolicy() {
    }

    public static void apply(FormatConfig config, ClassDescriptor descriptor) {
        if (config != null && config.namingStrategy != null && Checks.areEqual(descriptor.getKind(), ProtoKinds.ENUM)) {
            throw new IllegalArgumentException("A naming strategy cannot be used on enum " + descriptor.getName());
        }
    }
}
