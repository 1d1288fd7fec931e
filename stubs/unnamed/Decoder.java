package unnamed;

// Stand-in for the serialization library's Decoder and CompositeDecoder (not served), one type
// under the merged name: reads primitives, or opens a structure and reads its elements by index.
public interface Decoder {
    String decodeString();

    float decodeFloat();

    Decoder beginStructure(ClassDescriptor descriptor);

    int decodeElementIndex(ClassDescriptor descriptor);

    String decodeStringElement(ClassDescriptor descriptor, int index);

    int decodeIntElement(ClassDescriptor descriptor, int index);

    long decodeLongElement(ClassDescriptor descriptor, int index);

    Object decodeSerializableElement(ClassDescriptor descriptor, int index, KSerializer serializer, Object previous);

    Object decodeNullableSerializableElement(ClassDescriptor descriptor, int index, KSerializer serializer, Object previous);

    void endStructure(ClassDescriptor descriptor);
}
