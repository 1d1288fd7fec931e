package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * UTF-8 helpers working on caller-supplied byte arrays.
 */
public abstract class Utf8Utils {

    public static final int DEFAULT = 0;

    static {
        // Makes sure the platform helper is initialized.
        PlatformInfo level = PlatformInfo.DEFAULT;
    }

    /**
     * Writes in as UTF-8 into out from offset, using at most length bytes. Returns the index after
     * the last byte, not a count, so "ab" at offset 5 returns 7. When space runs out it throws
     * ArrayIndexOutOfBoundsException, and bytes already written remain.
     */
    public static int encodeUtf8(String in, byte[] out, int offset, int length) {
        int utf16Length = in.length();
        int j = offset + length;
        int i = 0;
        // Fast path that copies plain ASCII one byte per char.
        for (; i < utf16Length; i++) {
            char c;
            int index = i + offset;
            if (index >= j || (c = in.charAt(i)) >= 128) {
                // Break and go on to the next stage if we encounter any non-ASCII chars.
                break;
            }

            out[index] = (byte) c;
        }
        if (i == utf16Length) {
            // The string is encoded entirely as ascii.
            return offset + utf16Length;
        }

        int byteIndex = offset + i;
        for (; i < utf16Length; i++) {
            char c = in.charAt(i);
            if (c < 0x80 && byteIndex < j) {
                out[byteIndex++] = (byte) c;
            } else if (c < 0x800 && byteIndex <= j - 2) { // 11 bits, two UTF-8 bytes
                // The byte cast drops the high bits and leaves a 0xC0 prefix. For example, U+00E9
                // becomes 0xC3 0xA9.
                out[byteIndex++] = (byte) ((0xF << 6) | (c >>> 6));
                out[byteIndex++] = (byte) (0x80 | (0x3F & c));
            } else if ((c < Character.MIN_SURROGATE || Character.MAX_SURROGATE < c)
                    && byteIndex <= j - 3) {
                // Maximum single-char code point is 0xFFFF, 16 bits, three UTF-8 bytes
                out[byteIndex++] = (byte) ((0xF << 5) | (c >>> 12));
                out[byteIndex++] = (byte) (0x80 | (0x3F & (c >>> 6)));
                out[byteIndex++] = (byte) (0x80 | (0x3F & c));
            } else if (byteIndex <= j - 4) {
                // Minimum code point represented by a surrogate pair is 0x10000, 17 bits,
                // four UTF-8 bytes
                final char low;
                // An unpaired surrogate restarts the whole string from offset with the platform
                // encoder. This overwrites bytes already written, and the surrogate gets the
                // encoder's replacement.
                if (i + 1 == in.length()
                        || !Character.isSurrogatePair(c, (low = in.charAt(++i)))) {
                    // Unpaired surrogate: encode the whole string with the platform encoder.
                    byte[] encodedBytes = in.getBytes(StandardCharsets.UTF_8);
                    int encodedLength = encodedBytes.length;
                    if (encodedLength > length) {
                        throw new ArrayIndexOutOfBoundsException(
                                "Not enough space in output buffer to encode UTF-8 string");
                    }
                    System.arraycopy(encodedBytes, 0, out, offset, encodedLength);
                    return offset + encodedLength;
                }
                int codePoint = Character.toCodePoint(c, low);
                // The cast leaves a 0xF0 prefix. For example, U+1F600 becomes F0 9F 98 80.
                out[byteIndex++] = (byte) ((0xF << 4) | (codePoint >>> 18));
                out[byteIndex++] = (byte) (0x80 | (0x3F & (codePoint >>> 12)));
                out[byteIndex++] = (byte) (0x80 | (0x3F & (codePoint >>> 6)));
                out[byteIndex++] = (byte) (0x80 | (0x3F & codePoint));
            } else {
                // Even when space is short, an unpaired surrogate takes the platform fallback
                // before the space error is thrown.
                if (c >= Character.MIN_SURROGATE && c <= Character.MAX_SURROGATE) {
                    if (i + 1 == in.length()
                            || !Character.isSurrogatePair(c, in.charAt(i + 1))) {
                        // Unpaired surrogate: encode the whole string with the platform encoder.
                        byte[] encodedBytes = in.getBytes(StandardCharsets.UTF_8);
                        int encodedLength = encodedBytes.length;
                        if (encodedLength > length) {
                            // Not enough space in output buffer.
                            throw new ArrayIndexOutOfBoundsException(
                                    "Not enough space in output buffer to encode UTF-8 string");
                        }
                        System.arraycopy(encodedBytes, 0, out, offset, encodedLength);
                        return offset + encodedLength;
                    }
                }
                // Not enough space left for this character.
                throw new ArrayIndexOutOfBoundsException(
                        "Not enough space in output buffer to encode UTF-8 string");
            }
        }
        return byteIndex;
    }

    /**
     * Checks bytes from startOffset up to, but not including, endOffset. An empty or all-ASCII
     * range is valid.
     */
    public static boolean isValidUtf8(int startOffset, int endOffset, byte[] buffer) {
        // Skip the leading ASCII bytes.
        while (startOffset < endOffset) {
            if (buffer[startOffset] >= 0) {
                startOffset++;
            } else {
                break;
            }
        }
        if (startOffset == endOffset) {
            return true;
        }

        while (startOffset < endOffset) {
            final int byte1 = buffer[startOffset++];
            if (byte1 < 0) {
                // Stray continuation bytes 0x80 to 0xBF land here and fail the 0xC2 check.
                if (byte1 < (byte) 0xE0) {
                    // Two-byte sequence: one continuation byte expected.
                    if (startOffset >= endOffset) {
                        return false;
                    }

                    // Overlong lead bytes and bad continuation bytes are invalid.
                    if (byte1 < (byte) 0xC2
                            || buffer[startOffset++] > (byte) 0xBF) {
                        return false;
                    }
                } else if (byte1 < (byte) 0xF0) {
                    // Three-byte sequence: two continuation bytes expected.
                    if (startOffset >= endOffset - 1) {
                        return false;
                    }

                    final byte byte2 = buffer[startOffset++];
                    final byte byte3 = buffer[startOffset++];
                    if (byte2 > (byte) 0xBF
                            // overlong encoding
                            || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
                            // surrogate code points
                            || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0)
                            || byte3 > (byte) 0xBF) {
                        return false;
                    }
                } else {
                    // Four-byte sequence: three continuation bytes expected.
                    if (startOffset >= endOffset - 2) {
                        return false;
                    }

                    final byte byte2 = buffer[startOffset++];
                    final byte byte3 = buffer[startOffset++];
                    final byte byte4 = buffer[startOffset++];
                    if (byte2 > (byte) 0xBF
                            // overlong encoding or code point above 0x10FFFF
                            || (((byte1 << 28) + (byte2 + 0x70)) >> 30) != 0
                            || byte3 > (byte) 0xBF
                            || byte4 > (byte) 0xBF) {
                        return false;
                    }
                }
            }
        }

        return true;
    }
}
