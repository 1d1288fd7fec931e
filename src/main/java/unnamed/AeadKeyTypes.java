/*
 * Static constants built once when the class initializes: a dx3 over mu2 and u8, a lu2 bound to
 * the Tink KmsAeadKey type URL and marked REMOTE, and a z8. xs2.z() runs before the lu2 is built.
 */
package unnamed;

public abstract class AeadKeyTypes {
    public static final dx3 keyManager;
    public static final lu2 typeLookup;
    public static final z8 keyTemplateSerializer;

    static {
        Class<mu2> sourceClass = mu2.class;
        Class<u8> targetClass = u8.class;
        qc2 factory = new qc2((byte) 9);
        keyManager = new dx3(sourceClass, targetClass, factory);
        xs2.z();
        typeLookup = new lu2("type.googleapis.com/google.crypto.tink.KmsAeadKey", u8.class, rr2.REMOTE);
        keyTemplateSerializer = new z8();
    }
}
