/*
 * Serializer that reads and writes a single boolean through the decoder and encoder, described by
 * a shared primitive descriptor named kotlin.Boolean.
 */
package unnamed;

public final class BooleanValueSerializer implements ValueSerializer {
   public static final BooleanValueSerializer INSTANCE = new BooleanValueSerializer();
   public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Boolean", PrimitiveKinds.BOOLEAN);

   @Override
   public Object deserialize(ValueDecoder decoder) {
      return decoder.decodeBoolean();
   }

   @Override
   public ClassDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(ValueEncoder encoder, Object obj) {
      // Unboxing fails for null or non-Boolean input.
      boolean value = (Boolean) obj;
      encoder.encodeBoolean(value);
   }
}
