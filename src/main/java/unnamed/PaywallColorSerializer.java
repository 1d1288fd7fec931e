/*
 * Serializer that writes PaywallColor values as plain strings under a primitive STRING descriptor
 * named PaywallColor: serialize encodes the value's toString, and deserialize builds a new
 * PaywallColor from the decoded string.
 */
package unnamed;

public final class PaywallColorSerializer implements KSerializer {
    public static final PaywallColorSerializer INSTANCE = new PaywallColorSerializer();
    public static final PrimitiveClassDescriptor descriptor = Factories.primitiveDescriptor("PaywallColor", ValueKind.STRING);

    @Override
    public ClassDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(ValueEncoder encoder, Object object) {
        PaywallColor value = (PaywallColor) object;
        encoder.encodeString(value.toString());
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        PaywallColor paywallColor;
        // Forces a NullPointerException on a null decoder before anything is decoded.
        decoder.getClass();
        paywallColor = new PaywallColor(decoder.decodeString());
        return paywallColor;
    }
}
