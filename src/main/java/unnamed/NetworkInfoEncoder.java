/*
 * Stateless encoder that writes a NetworkConnectionInfo's network type and mobile subtype as two
 * named fields into an ObjectWriter, through one shared INSTANCE.
 */
package unnamed;

import java.io.IOException;

public final class NetworkInfoEncoder implements Encoder {
    public static final NetworkInfoEncoder INSTANCE;
    public static final FieldDescriptor networkType;
    public static final FieldDescriptor mobileSubtype;

    static {
        INSTANCE = new NetworkInfoEncoder();
        networkType = FieldDescriptor.of("networkType");
        mobileSubtype = FieldDescriptor.of("mobileSubtype");
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast unchecked, so any other types throw ClassCastException.
        NetworkConnectionInfo encodable = (NetworkConnectionInfo) obj;
        ObjectWriter objectEncoderContext = (ObjectWriter) obj2;
        objectEncoderContext.add(networkType, encodable.networkType);
        objectEncoderContext.add(mobileSubtype, encodable.mobileSubtype);
    }
}
