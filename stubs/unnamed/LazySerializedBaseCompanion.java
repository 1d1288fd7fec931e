package unnamed;

// Stand-in for the companion object of LazySerializedBase (a merged library internal): hands out
// the base's lazily built serializer.
public final class LazySerializedBaseCompanion {
    public final KSerializer serializer() {
        return (KSerializer) LazySerializedBase.serializer.getValue();
    }
}
