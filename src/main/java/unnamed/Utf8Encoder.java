/*
 * Encodes a Java string as UTF-8 into a caller's byte array and computes how many UTF-8 bytes a
 * string needs, so encodedLength can size the buffer that encodeUtf8 fills. Both reject unpaired
 * surrogates with MalformedSurrogateException. encodeUtf8 never writes part of a character: when
 * space runs out it throws ArrayIndexOutOfBoundsException, leaving the bytes of earlier characters
 * written. encodedLength rejects totals that exceed int range.
 */
package unnamed;

public abstract class Utf8Encoder {
    /**
     * Writes into retArr from off up to but not including off + len and returns the index just
     * past the last byte written, so the byte count is the result minus off.
     */
    public static int encodeUtf8(String str, byte[] retArr, int off, int len) {
        int index;
        int slen = str.length();
        int limit = off + len;
        // Fast path for leading ASCII characters.
        for (index = 0; index < slen && index + off < limit; ++index) {
            char ch;
            if ((ch = str.charAt(index)) >= 128) break;
            retArr[off + index] = (byte)ch;
        }
        // Every character was ASCII and fit, so each took exactly one byte.
        if (index == slen) {
            return off + slen;
        }
        // j is the next output slot; if the fast loop stopped because the buffer filled, the next
        // character reaches the out-of-space throw below.
        int j = off + index;
        for (; index < slen; ++index) {
            char c = str.charAt(index);
            if (c < '\u0080' && j < limit) {
                retArr[j++] = (byte)c;
                continue;
            }
            // Two bytes carry 5 and 6 bits; the byte cast keeps the low eight bits of 960, giving
            // prefix 0xC0, so 'é' (0xE9) becomes C3 A9.
            if (c < '\u0800' && j <= limit - 2) {
                retArr[j++] = (byte)(960 | c >>> 6);
                retArr[j++] = (byte)(128 | c & 63);
                continue;
            }
            // Reached for any surrogate and for any character lacking room; with fewer than four
            // free bytes it throws, choosing the surrogate error only for an unpaired surrogate.
            if (c >= '\ud800' && c <= '\udfff' || j > limit - 3) {
                if (j > limit - 4) {
                    if (c >= '\ud800' && c <= '\udfff' && (index + 1 == str.length() || !Character.isSurrogatePair((char)c, str.charAt(index + 1)))) {
                        throw new MalformedSurrogateException(index, slen);
                    }
                    throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
                }
                // A surrogate pair is written as a four-byte sequence.
                if (index + 1 == str.length() || !Character.isSurrogatePair((char)c, str.charAt(++index))) {
                    throw new MalformedSurrogateException(index - 1, slen);
                }
                // The ++index in the check above moved index onto the low surrogate, so the loop's
                // own increment steps past the whole pair.
                int codePoint = Character.toCodePoint(c, str.charAt(index));
                byte[] arr = retArr;
                int k = j + 1;
                // The four bytes carry 3, 6, 6 and 6 bits after prefixes F0, 80, 80 and 80;
                // U+1F600 gives F0 9F 98 80.
                arr[j] = (byte)(240 | codePoint >>> 18);
                arr[k] = (byte)(128 | codePoint >>> 12 & 63);
                arr[k + 1] = (byte)(128 | codePoint >>> 6 & 63);
                j = k + 2;
                retArr[j++] = (byte)(128 | codePoint & 63);
                continue;
            }
            // Three bytes carry 4, 6 and 6 bits; 480 cast to a byte gives prefix 0xE0, so U+20AC
            // becomes E2 82 AC.
            retArr[j++] = (byte)(480 | c >>> 12);
            retArr[j++] = (byte)(128 | c >>> 6 & 63);
            retArr[j++] = (byte)(128 | c & 63);
        }
        return j;
    }

    /**
     * Starts from the UTF-16 length and adds one byte for each char from 0x80 to 0x7FF and two for
     * each char from 0x800 up, so a surrogate pair totals four.
     */
    public static int encodedLength(String sequence) {
        int utf16Length;
        int i = sequence.length();
        for (utf16Length = 0; utf16Length < i && sequence.charAt(utf16Length) < '\u0080'; ++utf16Length) {
        }
        int utf8Length = i;
        while (utf16Length < i) {
            char c = sequence.charAt(utf16Length);
            if (c < '\u0800') {
                // (127 - c) >>> 31 is 1 only when c exceeds 127: for 'é' (233), 127 - 233 = -106,
                // whose sign bit shifts down to 1.
                utf8Length += 127 - c >>> 31;
                ++utf16Length;
                continue;
            }
            // After the first char at or above 0x800 this inner loop finishes the string, and the
            // outer loop then ends with break.
            int i1 = sequence.length();
            int sum = 0;
            while (utf16Length < i1) {
                char c1 = sequence.charAt(utf16Length);
                if (c1 < '\u0800') {
                    sum += 127 - c1 >>> 31;
                } else {
                    sum += 2;
                    if (c1 >= '\ud800' && c1 <= '\udfff') {
                        int cp = Character.codePointAt(sequence, utf16Length);
                        // A code point below 65536 here means the surrogate had no partner.
                        if (cp < 65536) {
                            throw new MalformedSurrogateException(utf16Length, i1);
                        }
                        // Skips the low surrogate; the pair's two base bytes plus the 2 added give
                        // four.
                        ++utf16Length;
                    }
                }
                ++utf16Length;
            }
            utf8Length += sum;
            break;
        }
        // A result below the input length means the int sum overflowed.
        if (utf8Length < i) {
            // Adding 2^32 turns the wrapped negative int back into the real count for the message;
            // return 0 is reached only if the helper returns.
            ErrorUtils.throwIllegalArgument(utf8Length + 4294967296L, "UTF-8 length does not fit in int: ");
            return 0;
        }
        return utf8Length;
    }

    static {
        if (PlatformSupport.unsafeArraysSupported && PlatformSupport.unsafeBuffersSupported) {
            int i = CommonConstants.value;
        }
    }
}
