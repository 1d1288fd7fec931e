/*
 * Serial descriptor that wraps another descriptor's data together with a class, giving it a new
 * serial name. Kind, element count, names, descriptors, optional flags and annotations all come
 * straight from the wrapped DescriptorData, and it is never inline or nullable. Two instances are
 * equal when both the wrapped data and the class are equal.
 */
package unnamed;

import java.util.List;

public final class ContextDescriptor implements ClassDescriptor {

    public final String name;
    public final KClass kClass;
    public final DescriptorData literal;

    public ContextDescriptor(DescriptorData original, KClass kClass) {
        this.literal = original;
        this.kClass = kClass;
        // The name is the wrapped name plus the class's simple name in angle brackets, so "Data"
        // with class Foo gives "Data<Foo>". kClass must be a ReflectedClass or the cast throws
        // ClassCastException.
        this.name = original.literal + '<' + ((ReflectedClass) kClass).getSimpleName() + '>';
    }

    @Override
    public String getSerialName() {
        return name;
    }

    @Override
    public Kind getKind() {
        return literal.kind;
    }

    @Override
    public int getElementsCount() {
        return literal.elementsCount;
    }

    @Override
    public ClassDescriptor getElementDescriptor(int index) {
        // Element lookups index the wrapped arrays directly, so an index outside 0 to
        // elementsCount minus 1 throws ArrayIndexOutOfBoundsException.
        return literal.elementDescriptors[index];
    }

    @Override
    public int getElementIndex(String name) {
        return literal.getElementIndex(name);
    }

    @Override
    public String getElementName(int index) {
        return literal.elementNames[index];
    }

    @Override
    public boolean isElementOptional(int index) {
        return literal.elementOptional[index];
    }

    @Override
    public List getAnnotations() {
        return literal.annotations;
    }

    @Override
    public List getElementAnnotations(int index) {
        return literal.elementAnnotations[index];
    }

    @Override
    public boolean isInline() {
        return false;
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        ContextDescriptor fd = other instanceof ContextDescriptor ? (ContextDescriptor) other : null;
        return fd != null && literal.equals(fd.literal) && fd.kClass.equals(kClass);
    }

    @Override
    public int hashCode() {
        // Combines the class hash with the serial name hash as kClass.hashCode() * 31 +
        // name.hashCode().
        int result = kClass.hashCode();
        result = result * 31 + getSerialName().hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ContextDescriptor(kClass: " + kClass + ", original: " + literal +  ")";
    }
}
