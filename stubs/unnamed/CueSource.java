// Stand-in for a media player's timed-text source (not served; called ListenerHolder in the merged
// build, where that name also means another class): the entries at a time, and its event times.
package unnamed;

import java.util.List;

public interface CueSource {
    List getListOrEmpty(long timeUs);

    long getOffsetForIndex(int index);

    int checkOffset(long positionUs);
}
