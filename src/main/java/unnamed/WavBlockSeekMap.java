/*
 * Maps playback times to byte offsets in data stored as fixed-size blocks of format.blockSize
 * bytes, each holding samplesPerFrame samples, starting at dataStart. Times convert to block
 * indexes by integer division, and block indexes convert back to microseconds rounded down.
 */
package unnamed;

import java.math.RoundingMode;

public final class WavBlockSeekMap implements SeekIndex {
    public final int samplesPerFrame;
    public final PcmFormatInfo format;
    public final long durationUs;
    public final long dataStart;
    public final long frameCount;

    public WavBlockSeekMap(PcmFormatInfo format, int samplesPerFrame, long dataStart, long dataEnd) {
        this.format = format;
        this.samplesPerFrame = samplesPerFrame;
        this.dataStart = dataStart;
        // Any partial block at the end is dropped by the integer division.
        this.frameCount = (dataEnd - dataStart) / format.blockSize;
        this.durationUs = framesToTimeUs(this.frameCount);
    }

    public final long framesToTimeUs(long frames) {
        // Example: 10 blocks of 1024 samples at 44100 Hz is 10240 samples, which floors to 232199
        // microseconds.
        long samples = frames * this.samplesPerFrame;
        long rate = this.format.frameRateHz;
        int sdk = BuildUtils.sdkInt;
        return BuildUtils.scaleLargeValue(samples, 1000000L, rate, RoundingMode.FLOOR);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPositionPair getSeekPositions(long timeUs) {
        PcmFormatInfo fmt = this.format;
        // Takes the block at or before timeUs, clamped to the valid range; if that block starts
        // before timeUs and is not the last, the next block becomes the second seek point,
        // otherwise both points are the same.
        long frameIndex = (fmt.frameRateHz * timeUs) / (this.samplesPerFrame * 1000000L);
        long lastFrame = this.frameCount - 1;
        long clampedFrame = BuildUtils.constrainValue(frameIndex, 0L, lastFrame);
        int blockSize = fmt.blockSize;
        long position = (clampedFrame * blockSize) + this.dataStart;
        long framesToTimeUs = framesToTimeUs(clampedFrame);
        SeekPosition seekPosition = new SeekPosition(framesToTimeUs, position);
        if (framesToTimeUs >= timeUs || clampedFrame == lastFrame) {
            return new SeekPositionPair(seekPosition, seekPosition);
        }
        long nextFrame = clampedFrame + 1;
        return new SeekPositionPair(seekPosition, new SeekPosition(framesToTimeUs(nextFrame), (nextFrame * blockSize) + this.dataStart));
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
