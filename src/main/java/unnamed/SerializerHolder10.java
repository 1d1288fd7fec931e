/*
 * Exposes one KSerializer, which OverrideSerializerFactory of kind 16 creates on the first
 * serializer() call; later calls return the same lazily held value.
 */
package unnamed;

import kotlin.Lazy;

@Serializable2
public final class SerializerHolder10 {
    public static final SerializerHolder10 INSTANCE = new SerializerHolder10();
    public static final Lazy serializerLazy = TextViewUtils.lazyOf(LazyMode.PUBLICATION, new OverrideSerializerFactory((byte) 16));
    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }
}
