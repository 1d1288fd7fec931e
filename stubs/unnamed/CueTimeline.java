// Stand-in for a media player's subtitle (cue list) as the merged build names it (CueTimeline): event times and the cues at a time.
package unnamed;

import java.util.List;


public interface CueTimeline {
    int indexOfTimestamp(long timeUs);

    long getOffset(int index);

    List getCuesAtTime(long timeUs);

    int getSize();
}
