/*
 * Singleton encoder that writes a MessagingClientEvent's event value under one descriptor named
 * messagingClientEvent. The static block builds that descriptor once, with a property map made
 * from MessagingClientEventKey and a ProtoFieldBuilder created with 1.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class MessagingClientEventEncoder implements Encoder {
    public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();
    public static final FieldDescriptor messagingClientEventDescriptor;

    static {
        HashMap properties = LayoutUtils.createMap(MessagingClientEventKey.class, new ProtoFieldBuilder(1));
        messagingClientEventDescriptor = new FieldDescriptor("messagingClientEvent", MapUtils.wrap(properties));
    }

    @Override
    public final void encode(Object value, Object writer) throws IOException {
        // Value and writer are cast without checks, so arguments of other types raise
        // ClassCastException.
        MessagingClientEvent messagingClientEvent = (MessagingClientEvent) value;
        ((ObjectWriter) writer).add(messagingClientEventDescriptor, messagingClientEvent.event);
    }
}
