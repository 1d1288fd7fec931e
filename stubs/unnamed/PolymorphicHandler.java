// Stand-in for a library internal that the merged build names PolymorphicHandler (not served): only what SwitchTask uses.
package unnamed;

public class PolymorphicHandler {
    // The base class's own serializer descriptor, whose serial name the polymorphic descriptor embeds.
    public SerializerDescriptor serializer;

    // The base class the polymorphic values share.
    public Object baseClass;
}
