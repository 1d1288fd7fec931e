package unnamed;

@Serializable2
public final class SerializerCompanion implements CustomWebCheckoutSpec {
  public static final SerializerCompanion INSTANCE;
  public static final LazyValue lazySerializer$delegate;

  static {
    SerializerCompanion instance = new SerializerCompanion();
    INSTANCE = instance;
    SerializerInit initializer = new SerializerInit((byte) 1);
    // The serializer is held in a lazy holder and read on each serializer() call.
    lazySerializer$delegate = TextViewUtils.lazy(LazyMode.PUBLICATION, initializer);
  }

  public final Serializer serializer() {
    return (Serializer) lazySerializer$delegate.getValue();
  }
}
