/*
 * Describes a primitive value by its serial name and kind; it has no elements, so every element
 * lookup throws IllegalStateException.
 */
package unnamed;

// Stand-in for the serialization library's descriptor of a primitive value (not served): a name
// and a primitive kind, with no elements.
public final class PrimitiveSerialDescriptor implements SerialDescriptor {
    public final String serialName;
    public final Kind kind;

    public PrimitiveSerialDescriptor(String serialName, Kind kind) {
        this.serialName = serialName;
        this.kind = kind;
    }

    @Override
    public String getSerialName() {
        return this.serialName;
    }

    @Override
    public Kind getKind() {
        return this.kind;
    }

    @Override
    public int getElementsCount() {
        return 0;
    }

    @Override
    public String getElementName(int index) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public int getElementIndex(String name) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public ClassDescriptor getElementDescriptor(int index) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    public String toString() {
        return "PrimitiveDescriptor(" + this.serialName + ')';
    }
}
