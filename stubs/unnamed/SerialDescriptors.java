// Stand-in for the serialization library's descriptor builders (not served), under the merged name
// SerialDescriptors: a descriptor of a given name and kind that declares no elements of its own.
package unnamed;

public final class SerialDescriptors {
    private SerialDescriptors() {
    }

    public static ClassDescriptor buildSerialDescriptor(String serialName, Kind kind, ClassDescriptor[] typeParameters) {
        if (serialName.trim().isEmpty()) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        return new ClassDescriptor() {
            @Override
            public String getSerialName() {
                return serialName;
            }

            @Override
            public Kind getKind() {
                return kind;
            }

            @Override
            public int getElementsCount() {
                return 0;
            }

            @Override
            public String getElementName(int index) {
                throw new IndexOutOfBoundsException(serialName + " has no element " + index);
            }

            @Override
            public int getElementIndex(String name) {
                return -3;
            }

            @Override
            public ClassDescriptor getElementDescriptor(int index) {
                throw new IndexOutOfBoundsException(serialName + " has no element " + index);
            }

            @Override
            public String toString() {
                return serialName + "()";
            }
        };
    }
}
