/*
 * Singleton whose serializer() returns the value of a lazy holder built once in the static
 * initializer. The holder is given a SerializerInit initializer and PUBLICATION mode.
 */
package unnamed;

@Serializable2
public final class SerializerCompanion3 implements CustomWebCheckoutSpec {
  public static final SerializerCompanion3 INSTANCE;
  public static final LazyValue lazySerializer$delegate;

  static {
    SerializerCompanion3 instance = new SerializerCompanion3();
    INSTANCE = instance;
    SerializerInit initializer = new SerializerInit((byte) 1);
    lazySerializer$delegate = TextViewUtils.lazy(LazyMode.PUBLICATION, initializer);
  }

  public final Serializer serializer() {
    return (Serializer) lazySerializer$delegate.getValue();
  }
}
