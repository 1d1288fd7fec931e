/*
 * Sets up the static XChaCha20 key objects once, at class load. They are a manager linking the key
 * class to its proto form through a converter, a typed lookup under the Tink type URL with
 * symmetric key material, and template factory and serializer instances.
 */
package unnamed;

public abstract class XChaCha20Poly1305Keys {

   public static final KeyManagerRegistration KEY_MANAGER;
   public static final TypedServiceLookup XCHACHA20_KEY_TYPE;
   public static final KeyTemplateFactory KEY_FORMAT_FACTORY;
   public static final KeyTemplateSerializer KEY_SERIALIZER;

   static {
      Class<XChaCha20Key> keyClass = XChaCha20Key.class;
      Class<XChaCha20KeyProto> protoClass = XChaCha20KeyProto.class;
      KeyConverter converter = new KeyConverter((byte) 17);
      KEY_MANAGER = new KeyManagerRegistration(keyClass, protoClass, converter);
      // Runs after the manager exists and before the type lookup is built; the fields are assigned
      // in this fixed order.
      XChaCha20Support.ensureInitialized();
      XCHACHA20_KEY_TYPE = new TypedServiceLookup("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key", XChaCha20KeyProto.class, KeyMaterialType.SYMMETRIC);
      KEY_FORMAT_FACTORY = new KeyTemplateFactory();
      KEY_SERIALIZER = new KeyTemplateSerializer();
   }
}
