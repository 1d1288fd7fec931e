/*
 * Returns the shared RuleSerializer.INSTANCE, the same object on every call.
 */
package unnamed;

public final class RuleSerializerProvider {
    public final KSerializer serializer() {
        return RuleSerializer.INSTANCE;
    }
}
