package unnamed;

// Stand-in for the serialization library's GeneratedSerializer (not served): a class serializer
// that also lists the serializers of its fields and of its type parameters.
public interface GeneratedSerializer<T> extends KSerializer<T> {
    KSerializer[] childSerializers();

    default KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }
}
