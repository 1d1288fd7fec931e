package unnamed;

// Stand-in for the companion object of ConfigMode (a merged library internal): hands out the
// enum's cached serializer.
public final class ModeCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ConfigMode.getCachedSerializer().getValue();
    }
}
