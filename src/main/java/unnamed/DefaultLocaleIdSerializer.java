/*
 * Reads and writes DefaultLocaleId values, working only with a JSON decoder. deserialize takes the
 * current JSON element, uses its string when it is a qualifying primitive, and otherwise uses
 * "en". serialize hands the id's value to the encoder.
 */
package unnamed;

public final class DefaultLocaleIdSerializer implements dr2 {
    public static final DefaultLocaleIdSerializer INSTANCE = new DefaultLocaleIdSerializer();
    public static final kx3 descriptor = y05.b("DefaultLocaleId", fx3.F);

    @Override
    public final Object deserialize(z31 decoder) {
        xp2 primitive = null;
        // Any other decoder leaves this null and ends in the error below.
        lo2 jsonDecoder = decoder instanceof lo2 ? (lo2) decoder : null;
        if (jsonDecoder != null) {
            po2 element = jsonDecoder.l();
            if (element instanceof xp2) {
                primitive = (xp2) element;
            }
            String str;
            // Anything other than a JSON string falls back to "en"
            if (primitive != null && primitive.c()) {
                str = primitive.b();
            } else {
                str = "en";
            }
            return new DefaultLocaleId(str);
        }
        // Decoders that are not the JSON kind are rejected here.
        Errors.illegalState("This serializer can be used only with JSON format");
        return null;
    }

    @Override
    public final bl4 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(dj1 encoder, Object obj) {
        String value = ((DefaultLocaleId) obj).value;
        encoder.D(value);
    }
}
