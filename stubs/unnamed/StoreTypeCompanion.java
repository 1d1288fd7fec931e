// Stand-in for the companion object of the billing SDK's StoreType (merged build name
// StoreTypeCompanion): gives the serializer the type is written with.
package unnamed;

public final class StoreTypeCompanion {
    public final KSerializer<StoreType> serializer() {
        return StoreTypeSerializer.Companion;
    }
}
