// Stand-in for the serialization library's descriptor bound to a base class (not served; merged
// name).
package unnamed;

public class TypeContextDescriptor {
    public final Descriptor original;
    public final Object baseClass;

    public TypeContextDescriptor(Descriptor original, Object baseClass) {
        this.original = original;
        this.baseClass = baseClass;
    }
}
