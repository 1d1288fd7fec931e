// Stand-in for a media library's read-only copy of the queue entries (not served; merged name).
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ImmutableEntries {
    public final List<QueueEntry> entries;

    private ImmutableEntries(List<QueueEntry> entries) {
        this.entries = entries;
    }

    public static ImmutableEntries copyOf(List<QueueEntry> entries) {
        return new ImmutableEntries(Collections.unmodifiableList(new ArrayList<>(entries)));
    }

    public boolean isEmpty() {
        return this.entries.isEmpty();
    }

    public QueueEntry get(int index) {
        return this.entries.get(index);
    }

    public int size() {
        return this.entries.size();
    }
}
