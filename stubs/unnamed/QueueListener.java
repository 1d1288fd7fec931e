// Stand-in for a media library's playback-queue listener (not served; merged name): the analytics
// collector it keeps up to date.
package unnamed;

public class QueueListener {
    public final EventCollector collector;

    public QueueListener(EventCollector collector) {
        this.collector = collector;
    }
}
