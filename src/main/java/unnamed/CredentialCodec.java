package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The codec of the stored account: email and password are kept encoded in the "accounts"
 * preference and decoded only where they are sent. encode and decode are each other's inverse; an
 * empty text stays empty.
 */
public final class CredentialCodec {

    public static String encode(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        try {
            return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            // Not encoded by this codec.
            return "";
        }
    }
}
