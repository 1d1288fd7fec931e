package unnamed;

import java.util.AbstractList;

// Stand-in for the standard library's list of group values of a match under the merged name:
// the text of each group, or "" for a group that took no part in the match.
public final class MatchGroups extends AbstractList<String> {
    public final MatchResultImpl result;

    public MatchGroups(MatchResultImpl result) {
        this.result = result;
    }

    @Override
    public String get(int index) {
        String group = this.result.matcher.group(index);
        return group == null ? "" : group;
    }

    @Override
    public int size() {
        return this.result.matcher.groupCount() + 1;
    }
}
