/*
 * Each call to serializer() returns the shared DefaultSerializer instance.
 */
package unnamed;

public final class SerializerCompanion {
    public final KSerializer serializer() {
        return DefaultSerializer.instance;
    }
}
