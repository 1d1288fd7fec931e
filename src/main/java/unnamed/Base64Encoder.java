/*
 * Base64 encoder over a caller-supplied alphabet string, using '=' as padding and rejecting
 * alphabets without exactly 64 characters.
 */
package unnamed;

/**
 * Base64 encoding over a custom 64-character alphabet, padded with '='.
 */
public final class Base64Encoder extends PaddedBaseEncoding {

    public Base64Encoder(String name, String alphabet) {
        this(new EncodingAlphabet(name, alphabet.toCharArray()));
    }

    private Base64Encoder(EncodingAlphabet alphabet) {
        super(alphabet, '=');
        // Each Base64 symbol encodes 6 bits, so the alphabet must map all 64 values.
        if (alphabet.chars.length != 64) {
            Preconditions2.throwIllegalArgument();
            throw null;
        }
    }
}
