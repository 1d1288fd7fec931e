// Stand-in for guava's splitting iterator as the merged build names it (MatchIterator): the pieces of a text between the matches of a pattern.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;

public class MatchIterator implements Iterator {
    public final TypedHolder strategy;
    public final CharSequence text;
    private final Matcher matcher;
    private int start;
    private boolean done;

    public MatchIterator(TypedHolder strategy, RegexPattern pattern, CharSequence text) {
        this.strategy = strategy;
        this.text = text;
        this.matcher = pattern.pattern.matcher(text);
    }

    @Override
    public boolean hasNext() {
        return !this.done;
    }

    @Override
    public Object next() {
        if (this.done) {
            throw new NoSuchElementException();
        }
        while (this.matcher.find()) {
            // An empty match at the start of the remaining text splits nothing.
            if (this.matcher.end() == this.start && this.matcher.start() == this.start) {
                continue;
            }
            String piece = this.text.subSequence(this.start, this.matcher.start()).toString();
            this.start = this.matcher.end();
            return piece;
        }
        this.done = true;
        return this.text.subSequence(this.start, this.text.length()).toString();
    }
}
