/*
 * Wraps a java.util.regex.Matcher and its input, and exposes the matched groups through two helper
 * views.
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;

public final class MatchResultImpl {

    public final Matcher matcher;

    public final CharSequence input;

    public final MatchGroupList groupCollection;
    public MatchGroups cachedGroups;

    public MatchResultImpl(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
        // The group collection is built eagerly, while the group list is only created on first
        // request.
        this.groupCollection = new MatchGroupList(this);
    }

    /**
     * Creates the MatchGroups view once and then returns the cached instance. No synchronization
     * is done, so two threads may each create one.
     */
    public final List getGroups() {
        MatchGroups matchGroups = this.cachedGroups;
        if (matchGroups == null) {
            matchGroups = new MatchGroups(this);
            this.cachedGroups = matchGroups;
        }
        return matchGroups;
    }
}
