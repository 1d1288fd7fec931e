/*
 * Returns the single serializer instance held statically by ClientContextSerializer.
 */
package unnamed;

public final class ClientContextSerializers {
    public final KSerializer serializer() {
        return ClientContextSerializer.serializer;
    }
}
