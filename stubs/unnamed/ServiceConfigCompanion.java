package unnamed;

// Stand-in for the companion object of the serializable ServiceConfig (a merged library
// internal): the one shared instance.
public final class ServiceConfigCompanion {
    public static final ServiceConfigCompanion INSTANCE = new ServiceConfigCompanion();

    private ServiceConfigCompanion() {
    }
}
