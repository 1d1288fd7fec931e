package unnamed;

// Stand-in for the serialization library's JsonElement (not served): the common base of JSON
// values, objects and arrays.
public abstract class JsonElement {
}
