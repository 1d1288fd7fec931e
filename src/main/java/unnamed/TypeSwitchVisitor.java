/*
 * Ignores the element passed to dispatch and sends its own payload to the visitor: tag 0 calls
 * visitPrimary and any other tag calls visitSecondary. The payload must match the tag's type, or
 * the cast throws ClassCastException.
 */
package unnamed;

public final class TypeSwitchVisitor extends ElementVisitor {
    public final byte tag;
    public final Element payload;
    public final DelegateVisitor visitor;

    public TypeSwitchVisitor(Element payload, DelegateVisitor visitor, byte tag) {
        this.tag = tag;
        this.payload = payload;
        this.visitor = visitor;
    }

    @Override
    public final void dispatch(Element stmt) {
        switch (tag) {
            case 0:
                visitor.visitPrimary((PrimaryElement) payload);
                break;
            default:
                visitor.visitSecondary((SecondaryElement) payload);
                break;
        }
    }
}
