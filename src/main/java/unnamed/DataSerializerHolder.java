/*
 * Exposes one serializer, always the static instance eu1.e.
 */
package unnamed;

public final class DataSerializerHolder {
    public final dr2 serializer() {
        return eu1.e;
    }
}
