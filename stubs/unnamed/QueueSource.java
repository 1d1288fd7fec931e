// Stand-in for a media library's playback queue (not served; merged name): its entries in play order.
package unnamed;

public class QueueSource {
    public final EntryList entries = new EntryList();

    public EntryList entries() {
        return this.entries;
    }
}
