/*
 * Serializer for the SizeConstraint.Fit type named in its descriptor, which has one optional field
 * called default, handled by ng5.a. Decoding reads elements until index -1, records which fields
 * were seen and builds a ct4. Encoding skips a null value unless the encoder asks for defaults.
 */
package unnamed;

public final class SizeConstraintFitSerializer implements c72 {
    public static final SizeConstraintFitSerializer instance = new SizeConstraintFitSerializer();
    private static final bl4 descriptor;

    static {
        hu3 pluginDescriptor = new hu3("com.revenuecat.purchases.paywalls.components.properties.SizeConstraint.Fit", instance, 1);
        // true marks the element optional, so the input may omit it.
        pluginDescriptor.k("default", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public dr2[] childSerializers() {
        return new dr2[]{y30.K(ng5.a)};
    }

    @Override
    public Object deserialize(z31 input) {
        input.getClass();
        bl4 descriptor = SizeConstraintFitSerializer.descriptor;
        pn0 decoder = input.c(descriptor);
        decoder.getClass();
        jg5 defaultValue = null;
        boolean reading = true;
        // Bit mask of the fields that were present in the input
        int seenFields = 0;
        while (reading) {
            int index = decoder.j(descriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // The previous value is passed back in, and bit 0 (value 1) is set for the single
                // field.
                defaultValue = (jg5) decoder.y(descriptor, 0, ng5.a, defaultValue);
                seenFields = 1;
            } else {
                // Any index other than 0 or -1 is rejected, since the descriptor declares just one
                // element.
                Assertions.fail(index);
                return null;
            }
        }
        decoder.b(descriptor);
        return new ct4(seenFields, defaultValue);
    }

    @Override
    public bl4 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(dj1 output, Object value) {
        ct4 fit = (ct4) value;
        output.getClass();
        fit.getClass();
        jg5 defaultValue = fit.a;
        bl4 descriptor = SizeConstraintFitSerializer.descriptor;
        qn0 encoder = output.c(descriptor);
        // The field is written only when non-null or when defaults must be encoded
        if (encoder.f(descriptor) || defaultValue != null) {
            encoder.A(descriptor, 0, ng5.a, defaultValue);
        }
        encoder.b(descriptor);
    }

    @Override
    public dr2[] typeParametersSerializers() {
        return xh6.c;
    }
}
