// Stand-in for guava's immutable list as a media player's track-info list (merged build name TrackSequence).
package unnamed;

import java.util.AbstractList;
import java.util.List;


public class TrackSequence extends AbstractList {
    private final List items;

    public TrackSequence(List items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return this.items.get(index);
    }

    @Override
    public int size() {
        return this.items.size();
    }
}
