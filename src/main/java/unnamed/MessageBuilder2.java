/*
 * A builder bound to a default message instance; clone delegates to the inherited cloneBuilder,
 * and the inherited defaultInstance serves as the default for the type.
 */
package unnamed;

public final class MessageBuilder2 extends GeneratedMessageBuilder implements MessageOrBuilder {
    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    @Override
    public final MessageDefault getDefaultInstanceForType() {
        return defaultInstance;
    }

    public MessageBuilder2(MessageDefault messageDefault) {
        super(messageDefault);
    }
}
