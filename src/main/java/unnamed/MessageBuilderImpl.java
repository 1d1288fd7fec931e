/*
 * Builder for the message type given at construction; clone returns the copy from copyBuilder, and
 * the default instance is the inherited defaultInstance field.
 */
package unnamed;

public final class MessageBuilderImpl extends GeneratedMessageBuilder implements MessageOrBuilder {
    @Override
    public final Object clone() {
        return copyBuilder();
    }

    @Override
    public final MessageDefault getDefaultInstanceForType() {
        return defaultInstance;
    }

    public MessageBuilderImpl(MessageDefault messageDefault) {
        super(messageDefault);
    }
}
