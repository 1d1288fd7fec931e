/*
 * Concrete message builder bound to a given default instance; it reports that instance as its type
 * default and clones by copying the builder.
 */
package unnamed;

public final class MessageBuilder3 extends GeneratedMessageBuilder implements DefaultInstanceProvider
{
    @Override
    public final MessageDefault getDefaultInstanceForType()
    {
        return defaultInstance;
    }

    public MessageBuilder3(MessageDefault defaultInstance)
    {
        super(defaultInstance);
    }

    @Override
    public final Object clone()
    {
        return copyBuilder();
    }
}
