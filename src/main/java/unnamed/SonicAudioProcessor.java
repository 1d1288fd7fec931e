/*
 * Changes the speed, pitch and sample rate of 16-bit PCM audio by feeding it through a
 * SonicStream. configure records the input format and an output format with the same channel
 * count, but the stream is built or cleared only in flush, and only while isActive is true.
 * queueInput copies samples into the stream and processes them. getOutput drains processed frames
 * into one reused direct buffer, queueEndOfStream pads with silence and trims the tail, and reset
 * returns every field to its default.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Objects;

public final class SonicAudioProcessor implements AudioProcessor {
    /**
     * configure reads this as the output sample rate; the value -1, set by reset, keeps the input
     * rate.
     */
    public int channels;
    public boolean configured;
    public AudioFormat2 inputFormat;
    public long inputBytes;
    public boolean inputEnded;
    /**
     * Reused direct buffer that getOutput fills and hands out as the output; shortOutput is its
     * short view.
     */
    public ByteBuffer inputBuffer;
    public float pitch;
    public AudioFormat2 outputFormat;
    public ByteBuffer outputBuffer;
    public SonicStream sonic;
    public AudioFormat2 pendingInputFormat;
    public AudioFormat2 pendingOutputFormat;
    public float speed;
    public ShortBuffer shortOutput;
    public long outputBytes;

    @Override
    public final ByteBuffer getOutput() {
        int sonicOutputBytes;

        // Read sonic output if available
        SonicStream sonic = this.sonic;
        if (sonic != null) {
            int channelCount = sonic.channelCount;
            // Example: 100 stereo frames give 100 × 2 × 2 = 400 bytes.
            sonicOutputBytes = sonic.outputFrameCount * channelCount * 2; // 2 bytes per sample
            if (sonicOutputBytes > 0) {
                // The buffer only grows. It is allocated in native order so that writes through
                // the short view land as native 16-bit samples.
                if (inputBuffer.capacity() < sonicOutputBytes) {
                    inputBuffer = ByteBuffer.allocateDirect(sonicOutputBytes).order(ByteOrder.nativeOrder());
                    shortOutput = inputBuffer.asShortBuffer();
                } else {
                    ((Buffer) inputBuffer).clear();
                    ((Buffer) shortOutput).clear();
                }
                ShortBuffer shortOutput = this.shortOutput;
                // After the clear, the short view holds at least all pending samples, so normally
                // every frame is taken and none remain.
                int framesToGet = Math.min(shortOutput.remaining() / channelCount, sonic.outputFrameCount);
                int samplesToGet = framesToGet * channelCount;
                shortOutput.put(sonic.outputBuffer, 0, samplesToGet);
                // Move the remaining output samples to the start of the buffer
                int remainingFrames = sonic.outputFrameCount -= framesToGet;
                short[] sonicOutput = sonic.outputBuffer;
                System.arraycopy(sonicOutput, samplesToGet, sonicOutput, 0, remainingFrames * channelCount);
                outputBytes += (long) sonicOutputBytes;
                ((Buffer) inputBuffer).limit(sonicOutputBytes);
                outputBuffer = inputBuffer;
            }
        }

        ByteBuffer outBuffer = outputBuffer;
        // Each output is handed out once; a second call without new frames returns the empty
        // buffer.
        outputBuffer = AudioProcessor.EMPTY_BUFFER;
        return outBuffer;
    }

    @Override
    public final void queueInput(ByteBuffer buffer) {
        // An empty buffer returns before the stream is checked, so it is accepted even when flush
        // has not built a stream; any non-empty input then fails requireNonNull.
        if (!buffer.hasRemaining()) return;
        SonicStream sonic = this.sonic;
        Objects.requireNonNull(sonic);
        ShortBuffer shortInput = buffer.asShortBuffer();
        int remaining = buffer.remaining();
        inputBytes += (long) remaining;
        int channelCount = sonic.channelCount;
        // Example: 4096 bytes of stereo input are 2048 samples, which is 1024 frames.
        int frameCount = shortInput.remaining() / channelCount;
        sonic.inputBuffer = sonic.ensureCapacity(sonic.inputBuffer, sonic.inputFrameCount, frameCount);
        // The count expression equals frameCount × channelCount samples.
        shortInput.get(sonic.inputBuffer, sonic.inputFrameCount * channelCount, (frameCount * channelCount << 1) / 2);
        sonic.inputFrameCount += frameCount;
        // Reading through the short view leaves the byte buffer's position unchanged, so the
        // position is advanced by hand to mark all bytes as consumed.
        sonic.process();
        ((Buffer) buffer).position(buffer.position() + remaining);
    }

    @Override
    public final AudioFormat2 configure(AudioFormat2 inputAudioFormat) throws UnhandledAudioFormatException {
        // Only 16-bit PCM input is supported
        if (inputAudioFormat.pcmEncoding != 2) {
            throw new UnhandledAudioFormatException(inputAudioFormat);
        }
        int outputSampleRate = (channels == -1) ? inputAudioFormat.sampleRate : channels;

        inputFormat = inputAudioFormat;
        outputFormat = new AudioFormat2(outputSampleRate, inputAudioFormat.channelCount, 2);
        configured = true;
        return outputFormat;
    }

    @Override
    public final void queueEndOfStream() {
        SonicStream sonic = this.sonic;
        if (sonic != null) {
            int inputFrames = sonic.inputFrameCount;
            float sonicSpeed = sonic.speed;
            float sonicPitch = sonic.pitch;
            float rate = sonic.rate * sonicPitch;
            // Example: 1000 input frames at speed 2, pitch 1 and rate 1, with no pitch or output
            // frames pending, give (1000 / 2 + 0) / 1 + 0.5, which truncates to 500.
            int expectedOutputFrames = sonic.outputFrameCount + (int) ((inputFrames / (sonicSpeed / sonicPitch) + sonic.pitchFrameCount) / rate + 0.5F);
            // Pad the input with silence so that the remaining frames get processed
            int paddingFrames = sonic.maxRequiredFrameCount << 1;
            // The padding is twice maxRequiredFrameCount frames of zeros, written after the real
            // input.
            sonic.inputBuffer = sonic.ensureCapacity(sonic.inputBuffer, inputFrames, inputFrames + paddingFrames);
            for (int i = 0; i < paddingFrames * sonic.channelCount; i++) {
                sonic.inputBuffer[sonic.channelCount * inputFrames + i] = 0;
            }
            sonic.inputFrameCount += paddingFrames;
            sonic.process();
            // Frames produced only from the padding are cut, so the output does not exceed the
            // expected length.
            if (sonic.outputFrameCount > expectedOutputFrames) {
                sonic.outputFrameCount = expectedOutputFrames;
            }
            // Leftover input, including the padding, is dropped so that it is not processed again.
            sonic.inputFrameCount = 0;
            sonic.remainingInputToCopy = 0;
            sonic.pitchFrameCount = 0;
        }
        inputEnded = true;
    }

    @Override
    public final boolean isEnded() {
        return inputEnded && (sonic == null || sonic.outputFrameCount * sonic.channelCount * 2 == 0);
    }

    @Override
    public final void flush() {
        // The stream is rebuilt or cleared only while active, but the output and counters below
        // are cleared in every case.
        if (isActive()) {
            pendingInputFormat = inputFormat;
            pendingOutputFormat = outputFormat;
            // configured stays true until reset, so after one configure, every active flush builds
            // a fresh stream from the current formats.
            if (configured) {
                sonic = new SonicStream(
                        pendingInputFormat.sampleRate,
                        pendingInputFormat.channelCount,
                        speed,
                        pitch,
                        pendingOutputFormat.sampleRate);
            } else if (sonic != null) {
                // Clear the existing stream's state
                sonic.inputFrameCount = 0;
                sonic.outputFrameCount = 0;
                sonic.pitchFrameCount = 0;
                sonic.oldRatePosition = 0;
                sonic.newRatePosition = 0;
                sonic.remainingInputToCopy = 0;
                sonic.previousPeriod = 0;
                sonic.previousMinDiff = 0;
                sonic.minDiff = 0;
                sonic.maxDiff = 0;
            }
        }
        outputBuffer = AudioProcessor.EMPTY_BUFFER;
        inputBytes = 0;
        outputBytes = 0;
        inputEnded = false;
    }

    /**
     * @return True if processor will apply speed/pitch changes.
     */
    @Override
    public final boolean isActive() {
        // Deviations under 0.0001 count as unchanged, so a speed of 1.00005 with equal sample
        // rates is inactive.
        return outputFormat.sampleRate != -1
                && (Math.abs(speed - 1f) >= 0.0001f
                || Math.abs(pitch - 1f) >= 0.0001f
                || outputFormat.sampleRate != inputFormat.sampleRate);
    }

    /**
     * Resets pitch/speed, formats, buffers and counters.
     */
    @Override
    public final void reset() {
        speed = 1f;
        pitch = 1f;
        inputFormat = AudioFormat2.NOT_SET;
        outputFormat = AudioFormat2.NOT_SET;
        pendingInputFormat = AudioFormat2.NOT_SET;
        pendingOutputFormat = AudioFormat2.NOT_SET;
        ByteBuffer emptyBuffer = AudioProcessor.EMPTY_BUFFER;
        outputBuffer = inputBuffer = emptyBuffer;
        shortOutput = emptyBuffer.asShortBuffer();
        // With channels at -1 and configured false, the next configure follows the input rate, and
        // no stream is built until configure runs again.
        channels = -1;
        configured = false;
        sonic = null;
        inputBytes = 0;
        outputBytes = 0;
        inputEnded = false;
    }
}
