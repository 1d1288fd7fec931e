// Stand-in for the serialization library's built descriptor (not served; merged name): its serial
// name, kind, type parameters and the builder that adds its elements.
package unnamed;

public class Descriptor {
    public final String serialName;
    public final Kind kind;
    public final ClassDescriptor[] parameters;
    public final Object builder;

    public Descriptor(String serialName, Kind kind, ClassDescriptor[] parameters, Object builder) {
        this.serialName = serialName;
        this.kind = kind;
        this.parameters = parameters;
        this.builder = builder;
    }
}
