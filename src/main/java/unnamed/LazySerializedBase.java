/*
 * Abstract serializable base whose serializer is built by an EventSerializers instance on first
 * access, then shared.
 */
package unnamed;

import kotlin.Lazy;

@Serializable2
public abstract class LazySerializedBase implements SerializedModel {
    public static final LazySerializedBaseCompanion Companion = new LazySerializedBaseCompanion();
    public static final Lazy serializer = TextViewUtils.lazy(LazyMode.PUBLICATION, new EventSerializers((byte) 6));
}
