package unnamed;

// Stand-in for the serialization library's KSerializer (not served): a serializer names its
// descriptor, writes a value to an encoder and reads one back from a decoder.
public interface KSerializer<T> {
    ClassDescriptor getDescriptor();

    void serialize(Encoder encoder, T value);

    T deserialize(Decoder decoder);
}
