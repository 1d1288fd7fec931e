// Stand-in for a media player's set of event flags as the merged build names it (EventFlags).
package unnamed;

import java.util.BitSet;


public class EventFlags {
    public final BitSet flags = new BitSet();

    public boolean contains(int flag) {
        return this.flags.get(flag);
    }
}
