// Stand-in for a media library's list of queue entries (not served; merged name).
package unnamed;

import java.util.ArrayList;

public class EntryList extends ArrayList<QueueEntry> {
}
