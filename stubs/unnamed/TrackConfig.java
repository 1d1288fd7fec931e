// Stand-in for a media player's audio track configuration as the merged build names it (TrackConfig): encoding, sample rate, channel mask and buffer size.
package unnamed;

public final class TrackConfig {
    public final int encoding;
    public final int sampleRate;
    public final int channelConfig;
    public final int bufferSize;

    public TrackConfig(int encoding, int sampleRate, int channelConfig, int bufferSize) {
        this.encoding = encoding;
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
        this.bufferSize = bufferSize;
    }
}
