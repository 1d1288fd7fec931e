/*
 * Exposes the groups of a regex match as a read-only collection of GroupMatch values, with group 0
 * as the whole match. Each group's text and index range are read from the wrapped Matcher only
 * when asked for.
 */
package unnamed;

import java.util.Iterator;

import kotlin.collections.AbstractCollection;
import java.util.Objects;
import java.util.regex.Matcher;

public final class MatchGroupList extends AbstractCollection {
    public final MatchResultImpl result;

    /**
     * Returns null for a group that took no part in the match; an index above groupCount makes the
     * Matcher throw.
     */
    public final GroupMatch getGroup(final int group) {
        final Matcher m = this.result.matcher;
        final IndexRange r = BaseSettings.until(m.start(group), m.end(group));

        // a negative start means the group did not take part in the match
        return r.first < 0 ? null : new GroupMatch(Objects.requireNonNull(m.group(group)), r);
    }

    @Override
    public final boolean contains(final Object e) {
        return (e == null ? false : !(e instanceof GroupMatch)) ? false : super.contains((GroupMatch)e);
    }

    @Override
    public final int getSize() {
        // groupCount leaves out group 0, so a pattern with two groups gives a size of 3, and the
        // collection is never empty.
        return this.result.matcher.groupCount() + 1;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final Iterator iterator() {
        return new MappingIterator(new ResultPair(new IterableSequence(new IndexRange(0, this.size() - 1, 1), (byte)1), new DispatchingFunction(this, (byte)7)));
    }

    public MatchGroupList(final MatchResultImpl r) {
        this.result = r;
    }
}
