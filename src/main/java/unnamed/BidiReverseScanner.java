/*
 * Walks a CharSequence backwards one code point at a time and returns each code point's bidi
 * directionality. The caller sets position; every call reads the character just before it, moves
 * position back and records that character in lastChar. Directionality for characters below U+0700
 * comes from a table built once at class load, and anything higher is looked up directly.
 */
package unnamed;

public final class BidiReverseScanner
{
    public static final byte[] DIRECTIONALITY_TABLE;
    public int position;
    public char lastChar;
    public final CharSequence text;
    public final int length;
    
    static {
        // 1792 is 0x700, the same bound that previousDirectionality checks before it uses the
        // table.
        final byte[] directionality_TABLE = new byte[1792];
        for (int i = 0; i < 1792; ++i) {
            directionality_TABLE[i] = Character.getDirectionality(i);
        }
        DIRECTIONALITY_TABLE = directionality_TABLE;
    }
    
    public BidiReverseScanner(final CharSequence text) {
        this.text = text;
        this.length = text.length();
    }
    
    /**
     * Needs position > 0, because it reads charAt(position - 1).
     */
    public final byte previousDirectionality() {
        final CharSequence text = this.text;
        this.lastChar = text.charAt(this.position - 1);
        // A low surrogate may end a pair; codePointBefore joins it to a preceding high surrogate
        // if there is one, so position moves back 2 for a pair and 1 for a lone surrogate.
        if (Character.isLowSurrogate(this.lastChar)) {
            final int codePointBefore = Character.codePointBefore(text, this.position);
            this.position -= Character.charCount(codePointBefore);
            return (byte)Character.getDirectionality(codePointBefore);
        }
        this.position--;
        final char lastChar = this.lastChar;
        return (byte)((lastChar < '\u0700') ? BidiReverseScanner.DIRECTIONALITY_TABLE[lastChar] : Character.getDirectionality(lastChar));
    }
}
