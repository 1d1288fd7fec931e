/*
 * Iterator over the lines of a CharSequence that treats "\n", "\r" and "\r\n" as line breaks.
 * hasNext scans ahead once and caches the line end and the break length, and next returns that
 * line and steps past the break. state 0 means not yet scanned, 1 means a line is ready and 2
 * means finished.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class LinesIterator implements Iterator, KMappedMarker {
    public byte state;
    public int index;
    public int lineEnd;
    public int nextDelimiter;
    public final CharSequence input;

    public LinesIterator(CharSequence str) {
        this.input = str;
    }

    // Finds the end of the next line and the length of its line break (-1 once the input is used up)
    @Override
    public final boolean hasNext() {
        byte state = this.state;
        // A scan already done is reused, so calling hasNext several times does not advance.
        if (state != 0) {
            return state == 1;
        }
        int delimiter = this.nextDelimiter;
        int delimiterLength = 2;
        // A break length of -1 left by the previous scan means the last line has already been
        // returned.
        if (delimiter < 0) {
            this.state = (byte) 2;
            return false;
        }
        CharSequence charSequence = this.input;
        int end = charSequence.length();
        int position = this.index;
        int length = charSequence.length();
        while (true) {
            if (position >= length) {
                // With no break before the end, the rest of the input is the last line, and -1
                // ends the iteration after it.
                delimiterLength = -1;
                break;
            }
            char ch = charSequence.charAt(position);
            if (ch != '\n' && ch != '\r') {
                position++;
                continue;
            }
            int following;
            // A "\r" followed by "\n" keeps length 2; a lone "\r" or "\n" gets 1.
            if (ch != '\r' || (following = position + 1) >= charSequence.length() || charSequence.charAt(following) != '\n') {
                delimiterLength = 1;
            }
            end = position;
            break;
        }
        this.state = (byte) 1;
        this.nextDelimiter = delimiterLength;
        this.lineEnd = end;
        return true;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            this.state = (byte) 0;
            int end = this.lineEnd;
            int start = this.index;
            // Adding the break length skips the break. For example, "a\r\nb" gives "a" (index
            // becomes 3), then "b", then false. "a\n" gives "a" then "", and empty input gives a
            // single "".
            this.index = this.nextDelimiter + end;
            return this.input.subSequence(start, end).toString();
        }
        Dispatcher2.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
