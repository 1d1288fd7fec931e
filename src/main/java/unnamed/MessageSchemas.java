/*
 * Holds one MessageSchema2, built once during class initialization from the STRING and MESSAGE
 * field types and the default registry.
 */
package unnamed;

public abstract class MessageSchemas {
    public static final MessageSchema2 schema;
    static {
        FieldType nestedType = FieldType.STRING;
        FieldType messageType = FieldType.MESSAGE;
        DefaultRegistry registry = DefaultRegistry.getInstance();
        schema = new MessageSchema2(nestedType, messageType, registry);
    }
}
