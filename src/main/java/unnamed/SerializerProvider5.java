/*
 * Returns the serializer stored in the static field g40.a.
 */
package unnamed;

public final class SerializerProvider5 {
    public final dr2 serializer() {
        return g40.a;
    }
}
