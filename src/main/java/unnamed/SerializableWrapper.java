/*
 * Interface bound to SerializableWrapperSerializer that exposes its companion singleton as
 * Companion.
 */
package unnamed;

@SerializerBinding(with = SerializableWrapperSerializer.class)
public interface SerializableWrapper {
    SerializableWrapperCompanion Companion = SerializableWrapperCompanion.INSTANCE;
}
