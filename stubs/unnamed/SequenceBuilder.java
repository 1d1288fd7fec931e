// Stand-in for guava's immutable-list builder as the merged build names it (SequenceBuilder).
package unnamed;

import java.util.ArrayList;
import java.util.Collections;


public class SequenceBuilder {
    private final ArrayList items = new ArrayList();

    public SequenceBuilder add(Object item) {
        this.items.add(item);
        return this;
    }

    public TrackSequence build() {
        return new TrackSequence(Collections.unmodifiableList(new ArrayList(this.items)));
    }
}
