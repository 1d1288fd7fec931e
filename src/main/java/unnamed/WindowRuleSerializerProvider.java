/*
 * Returns the shared WindowRuleSerializer.INSTANCE, the same object on every call.
 */
package unnamed;

public final class WindowRuleSerializerProvider {
    public final KSerializer serializer() {
        return WindowRuleSerializer.INSTANCE;
    }
}
