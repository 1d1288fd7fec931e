/*
 * Message whose clone returns whatever cloneBuilder yields, and whose default-instance query
 * returns the inherited defaultInstance field set from the constructor argument.
 */
package unnamed;

public final class DefaultInstanceMessage extends LiteMessageBase implements MessageOwner {

    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    @Override
    public final MessageDefault getDefaultInstanceForType() {
        return defaultInstance;
    }

    public DefaultInstanceMessage(MessageDefault defaultInstance) {
        super(defaultInstance);
    }

}
