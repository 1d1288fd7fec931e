package unnamed;

// Stand-in for the serialization library's CompositeEncoder (not served): writes the elements
// of one structure, then closes it.
public interface Encoder2 {
    void encodeStringElement(ClassDescriptor descriptor, int index, String value);

    void encodeIntElement(int index, int value, ClassDescriptor descriptor);

    void encodeLongElement(ClassDescriptor descriptor, int index, long value);

    void encodeSerializableElement(ClassDescriptor descriptor, int index, KSerializer serializer, Object value);

    void encodeNullableSerializableElement(ClassDescriptor descriptor, int index, KSerializer serializer, Object value);

    boolean shouldEncodeElementDefault(ClassDescriptor descriptor);

    void endStructure(ClassDescriptor descriptor);
}
