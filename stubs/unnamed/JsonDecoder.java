package unnamed;

// Stand-in for the serialization library's JsonDecoder (not served): a decoder that can hand
// over the current value as a whole JSON element.
public interface JsonDecoder extends Decoder {
    JsonElement decodeJsonElement();
}
