/*
 * Returns the shared SessionSerializer instance from serializer().
 */
package unnamed;

public final class SessionCompanion {
    public final dr2 serializer() {
        return SessionSerializer.INSTANCE;
    }
}
