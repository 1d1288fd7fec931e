/*
 * Returns the shared HolderSerializer.INSTANCE on every call and keeps no state.
 */
package unnamed;

public final class ReceiptInfoSerializerHolder {

    public final Serializer serializer() {
        return HolderSerializer.INSTANCE;
    }
}
