// Stand-in for a media player's analytics listener as the merged build names it (PlaybackListener).
package unnamed;

public interface PlaybackListener {
}
