/*
 * When the class loads, it first runs CryptoInit.ensureInitialized. It then builds three fields: a
 * lookup for the Tink KMS envelope AEAD key type URL, tied to AeadPrimitive and symmetric key
 * material; a KeyTemplateSerializer; and a registration that maps EnvelopeAeadKey to AeadPrimitive
 * through a KeyPrimitiveFunction.
 */
package unnamed;

public abstract class KmsEnvelopeAeadRegistration {
    public static final TypedServiceLookup kmsEnvelopeAeadKeyType;
    public static final KeyTemplateSerializer keyManager;
    public static final KeyManagerRegistration keyManagerWrapper;

    static {
        CryptoInit.ensureInitialized();
        kmsEnvelopeAeadKeyType = new TypedServiceLookup("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", AeadPrimitive.class, KeyMaterialKind.SYMMETRIC);
        keyManager = new KeyTemplateSerializer();
        KeyManagerRegistration manager = new KeyManagerRegistration(EnvelopeAeadKey.class, AeadPrimitive.class,
                new KeyPrimitiveFunction((byte) 10));
        keyManagerWrapper = manager;
    }
}
