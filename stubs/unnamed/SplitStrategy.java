// Stand-in for guava's Splitter strategy as the merged build names it (SplitStrategy): the matches of a pattern in a text.
package unnamed;

import java.util.Iterator;

public interface SplitStrategy {
    Iterator iterateMatches(RegexPattern pattern, CharSequence text);
}
