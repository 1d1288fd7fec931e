/*
 * Serializer for java.util.Date with two fixed instances: EPOCH_MILLIS stores a date as a long
 * count of milliseconds since the epoch, and ISO8601 stores it as a string formatted and parsed by
 * Iso8601. deserialize, serialize and getDescriptor each switch on kind, so one instance always
 * reads the same encoding it writes.
 */
package unnamed;

import java.util.Date;

public final class DateSerializer implements ValueSerializer {
    /**
     * Kind 0, whose descriptor is a LONG primitive named Date.
     */
    public static final DateSerializer EPOCH_MILLIS = new DateSerializer((byte) 0);
    public static final DateSerializer ISO8601 = new DateSerializer((byte) 1);
    public final byte kind;

    public DateSerializer(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        switch (this.kind) {
            case 0:
                return new Date(decoder.decodeLong());
            default:
                Date parsed = Iso8601.parse(decoder.decodeString());
                return parsed;
        }
    }

    @Override
    public final ClassDescriptor getDescriptor() {
        switch (this.kind) {
            case 0:
                return DescriptorFactory.primitive("Date", PrimitiveTypeKind.LONG);
            default:
                return DescriptorFactory.primitive("ISO8601Date", PrimitiveTypeKind.STRING);
        }
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        switch (this.kind) {
            case 0:
                // Example: a date one second after the epoch is encoded as 1000.
                Date date = (Date) obj;
                encoder.encodeLong(date.getTime());
                return;
            default:
                Date date2 = (Date) obj;
                encoder.encodeString(Iso8601.format(date2));
                return;
        }
    }
}
