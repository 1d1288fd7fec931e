/*
 * Returns SerializerSingletons.DEFAULT on every call, without creating anything.
 */
package unnamed;

public final class SerializerHolder13 {
    public final ValueSerializer serializer() {
        return SerializerSingletons.DEFAULT;
    }
}
