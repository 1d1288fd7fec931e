/*
 * Returns the serializer held by a shared lazy value, cast to dr2.
 */
package unnamed;

public final class SerializerLookup {

    public final dr2 serializer() {
        return (dr2) SerializerHolder.serializerLazy.getValue();
    }
}
