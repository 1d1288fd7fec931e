/*
 * Message builder for MessageDefault whose clone returns a copy made by copyBuilder and whose
 * default instance is the one given to the constructor.
 */
package unnamed;

public final class MessageBuilder extends GeneratedMessageBuilder
        implements MessageOrBuilder {
  public MessageBuilder(MessageDefault defaultInstance) {
    super(defaultInstance);
  }

  @Override
  public Object clone() {
    return MessageBuilder.this.copyBuilder();
  }

  @Override
  public MessageDefault getDefaultInstanceForType() {
    return defaultInstance;
  }
}
