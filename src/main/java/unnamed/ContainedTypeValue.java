/*
 * Checks the default instances an extension needs before keeping its value: the containing type's
 * instance always, and the message instance only when the descriptor's kind is MESSAGE.
 */
package unnamed;

public final class ContainedTypeValue extends ExtensionBase {

    public final Object value;

    public ContainedTypeValue(Message containingTypeDefaultInstance, Object value, Message messageDefaultInstance, OrderedItem descriptor) {
        if(containingTypeDefaultInstance == null) {
            Assertions2.fail("Null containingTypeDefaultInstance");
            throw null;
        }
        // descriptor is dereferenced here, so it must not be null. Non-message kinds accept a null
        // messageDefaultInstance.
        if(descriptor.kind == ValueKind.MESSAGE && messageDefaultInstance == null) {
            Assertions2.fail("Null messageDefaultInstance");
            throw null;
        }
        this.value = value;
    }
}
