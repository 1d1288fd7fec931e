/*
 * Lists four hash algorithms, each paired with its standard Java security name, plus one
 * serializer delegate that all constants share, set up through a lazy holder when the class
 * initializes.
 */
package unnamed;

@Serializable2
public enum HashAlgorithm {
    SHA256("SHA-256"), SHA384("SHA-384"), SHA512("SHA-512"), MD5("MD5");

    public static final HashAlgorithmCompanion Companion;
    private static final yt2 cachedSerializerDelegate;
    private static final jk1 entries;
    private final String algorithmName;

    static {
        entries = new kk1(values());
        Companion = new HashAlgorithmCompanion();
        cachedSerializerDelegate = TextViewUtils.lazy(LazyMode.PUBLICATION, new EventSerializers((byte) 26));
    }

    HashAlgorithm(String algorithmName) {
        this.algorithmName = algorithmName;
    }

    public static final yt2 serializerDelegate() {
        return cachedSerializerDelegate;
    }

    /**
     * Returns the constructor's string, for example "SHA-256" for SHA256.
     */
    public final String getAlgorithmName() {
        return this.algorithmName;
    }
}
