// Stand-in for a media player's audio-sink listener as the merged build names it (AudioSinkListener): told when an audio track has been released.
package unnamed;

public interface AudioSinkListener {
    void onAudioTrackReleased(TrackConfig config);
}
