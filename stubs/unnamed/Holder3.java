// Stand-in for a library internal that the merged build names Holder3 (not served): only what AnimationState3 uses.
package unnamed;

public class Holder3 {
    // The cipher engine: an instance from the given provider, or from the default ones when null.
    public Object getInstance(String transformation, java.security.Provider provider) throws java.security.NoSuchAlgorithmException, javax.crypto.NoSuchPaddingException {
        return provider == null ? javax.crypto.Cipher.getInstance(transformation) : javax.crypto.Cipher.getInstance(transformation, provider);
    }
}
