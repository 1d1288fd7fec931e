package unnamed;

public abstract class ExtensionRegistryLookup {

    /* null when the full protobuf runtime is not on the classpath */
    public static final Class extensionRegistryClass;

    static {
        Class c = null;
        try {
            // Looked up once, during class initialization; only ClassNotFoundException is
            // swallowed.
            c = Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
        }
        extensionRegistryClass = c;
    }
}
