/*
 * Serializes short[] for the cx3 collection machinery. Encoding writes elements 0 to size-1
 * through encoder.v; decoding fills an mp4 builder, either seeded from an existing array with its
 * count set to the array length, or grown one decoded element at a time, each stored at position
 * b, which then advances.
 */
package unnamed;

public final class ShortArraySerializer extends cx3 {
   public static final ShortArraySerializer c = new ShortArraySerializer(op4.a);

   public ShortArraySerializer(final dr2 primitiveSerializer) {
      super(primitiveSerializer);
   }

   @Override
   public final int d(Object collection) {
      short[] array = (short[]) collection;
      array.getClass();
      return array.length;
   }

   @Override
   public final void f(pn0 decoder, int index, Object builder) {
      mp4 shortBuilder = (mp4) builder;
      shortBuilder.getClass();
      short value = decoder.p(this.b, index);
      ax3.c(shortBuilder);
      shortBuilder.a[shortBuilder.b++] = value;
   }

   @Override
   public final Object g(Object collection) {
      short[] array = (short[]) collection;
      array.getClass();
      mp4 shortBuilder = new mp4();
      shortBuilder.a = array;
      shortBuilder.b = array.length;
      shortBuilder.b(10);
      return shortBuilder;
   }

   @Override
   public final Object j() {
      return new short[0];
   }

   @Override
   public final void k(qn0 encoder, Object content, int size) {
      short[] array = (short[]) content;
      encoder.getClass();
      array.getClass();

      // size must not exceed array.length or the indexing throws.
      for (int i = 0; i < size; ++i) {
         encoder.v(this.b, i, array[i]);
      }

   }
}
