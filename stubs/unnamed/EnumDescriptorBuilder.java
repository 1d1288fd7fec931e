// Stand-in for the serialization library's enum serializer parts (not served; merged name): the enum
// constants and the descriptor once one is set.
package unnamed;

public class EnumDescriptorBuilder {
    public final Enum[] constants;
    public Object descriptor;

    public EnumDescriptorBuilder(Enum[] constants) {
        this.constants = constants;
    }
}
