// Stand-in for the crypto library's key-manager hooks (not served; called ResultMapper in the
// merged build, where that name also means another interface): makes a primitive, and names the
// number of adapters it has.
package unnamed;

public interface PrimitiveMaker {
    PrimitiveSource createPrimitive();

    int createAdapter();
}
