// Stand-in for the companion of the billing SDK's checksum algorithm enum (merged build name HashAlgorithmCompanion): its lazily built serializer.
package unnamed;

public class HashAlgorithmCompanion {
    public final dr2 serializer() {
        return (dr2) HashAlgorithm.serializerDelegate().getValue();
    }
}
