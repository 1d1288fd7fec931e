/*
 * Returns the value held by bs3.a(), cast to the dr2 serializer on each call.
 */
package unnamed;

public final class LazySerializerHolder {
    public final dr2 serializer() {
        return (dr2) bs3.a().getValue();
    }
}
