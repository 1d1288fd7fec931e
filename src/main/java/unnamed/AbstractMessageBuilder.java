/*
 * Builds a Message2 by editing a mutable copy of an immutable default instance and then freezing
 * that copy in place through the schema registered for its class. buildPartial freezes and returns
 * the current instance. ensureMutableInstance swaps a frozen instance for a fresh mutable copy of
 * it, and build also requires every required field to be set. Edits made after building must go
 * through ensureMutableInstance first, because the built message is the same object the builder
 * holds.
 */
package unnamed;

public abstract class AbstractMessageBuilder implements Cloneable
{
    public final Message2 defaultInstance;
    public Message2 instance;

    public AbstractMessageBuilder(final Message2 defaultInstance) {
        this.defaultInstance = defaultInstance;
        // A mutable default would make every builder's starting copy open to shared edits, so it
        // is refused.
        if (defaultInstance.isMutable()) {
            Assertions2.fail("Default instance must be immutable.");
            throw null;
        }
        this.instance = defaultInstance.newMutableInstance();
    }

    public final Message2 build() {
        final Message2 buildPartial = this.buildPartial();
        buildPartial.getClass();
        if (Message2.isInitialized(buildPartial, true)) {
            return buildPartial;
        }
        throw new MissingFieldsException();
    }

    public final Message2 buildPartial() {
        if (!this.instance.isMutable()) {
            return this.instance;
        }
        final Message2 instance = this.instance;
        instance.getClass();
        SchemaRegistry.INSTANCE.schemaFor(instance.getClass()).makeImmutable(instance);
        instance.markImmutable();
        return this.instance;
    }

    public final void ensureMutableInstance() {
        if (this.instance.isMutable()) {
            return;
        }
        final Message2 instance = this.defaultInstance.newMutableInstance();
        final Message2 instance2 = this.instance;
        SchemaRegistry.INSTANCE.schemaFor(instance.getClass()).mergeFrom(instance, instance2);
        this.instance = instance;
    }

    @Override
    public final Object clone() {
        // The copy holds the same frozen instance as this builder; whichever builder edits next
        // makes its own mutable copy through ensureMutableInstance.
        final AbstractMessageBuilder abstractMessageBuilder = (AbstractMessageBuilder)this.defaultInstance.dynamicMethod(5);
        abstractMessageBuilder.instance = this.buildPartial();
        return abstractMessageBuilder;
    }
}
