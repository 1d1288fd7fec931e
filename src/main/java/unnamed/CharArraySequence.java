/*
 * Wraps a char array as a CharSequence whose public length field can be lowered to hide trailing
 * characters from length, subSequence and toString.
 */
package unnamed;

public final class CharArraySequence implements CharSequence {

    public final char[] chars;
    public int length;

    public CharArraySequence(char[] chars) {
        this.chars = chars;
        this.length = chars.length;
    }

    @Override
    public final char charAt(int index) {
        return this.chars[index];
    }

    @Override
    public final int length() {
        return this.length;
    }

    @Override
    public final CharSequence subSequence(int startIndex, int endIndex) {
        // An end beyond the current length is clamped to it rather than rejected.
        int length = Math.min(endIndex, this.length);
        return f05.V(this.chars, startIndex, length);
    }

    @Override
    public final String toString() {
        int length = this.length;
        return f05.V(this.chars, 0, length);
    }
}
