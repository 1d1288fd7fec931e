package unnamed;

import java.io.IOException;

// Stand-in under one merged name for two library encoders that are not served: the event
// encoder of the data-transport encoders (encode writes a value into an object writer) and the
// serialization library's Encoder (encodeString, encodeFloat, beginStructure). Classes here
// implement only the first; the second is only ever called, and an encoder that cannot write
// that form says so.
public interface Encoder {
    void encode(Object value, Object context) throws IOException;

    default void encodeString(String value) {
        throw new UnsupportedOperationException("This encoder does not write serialized values");
    }

    default void encodeFloat(float value) {
        throw new UnsupportedOperationException("This encoder does not write serialized values");
    }

    default Encoder2 beginStructure(ClassDescriptor descriptor) {
        throw new UnsupportedOperationException("This encoder does not write serialized values");
    }
}
