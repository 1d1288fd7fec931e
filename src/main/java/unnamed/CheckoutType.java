/*
 * Three checkout modes, serialized through CheckoutTypeSerializer as named by the SerializedWith
 * annotation.
 */
package unnamed;

@SerializedWith(with = CheckoutTypeSerializer.class)
public enum CheckoutType {
  IN_APP_CHECKOUT,
  WEB_CHECKOUT,
  WEB_PRODUCT_SELECTION;

  private static final EnumEntryList $ENTRIES = new EnumEntryListImpl(values());

  public static final SerializerHolder4 Companion = new SerializerHolder4();

}
