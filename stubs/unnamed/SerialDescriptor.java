package unnamed;

// Stand-in for the serialization library's SerialDescriptor under its own name; the merged code
// also calls it ClassDescriptor, and this one is that type.
public interface SerialDescriptor extends ClassDescriptor {
}
