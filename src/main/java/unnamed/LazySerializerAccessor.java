/*
 * Unwraps PurchaseSyncMode's lazy serializer holder and returns its value as a KSerializer.
 */
package unnamed;

public final class LazySerializerAccessor {

    public final KSerializer serializer() {
        return (KSerializer) PurchaseSyncMode.serializer().getValue();
    }
}
