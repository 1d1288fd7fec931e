// Stand-in for a media player's audio-sink callback steps as the merged build names them (AudioSinkTask): kind 27 tells the listener a track was released.
package unnamed;

public final class AudioSinkTask implements Runnable {
    public final AudioSinkListener listener;
    public final TrackConfig config;
    public final byte kind;

    public AudioSinkTask(AudioSinkListener listener, TrackConfig config, byte kind) {
        this.listener = listener;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            default:
                this.listener.onAudioTrackReleased(this.config);
                return;
        }
    }
}
