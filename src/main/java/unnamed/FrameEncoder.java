/*
 * Walks through the samples of a fragmented track and writes each sample's encryption header to a
 * SampleOutput. A caller resets the cursor with resetFragment, advances with next, and calls
 * writeEncryptionData before writing a sample's bytes. The encryption box comes from the fragment
 * if set, else from the track's boxes at the fragment's sample description index. The header is a
 * signal byte, the IV, and an optional subsample table that is either copied from the fragment or
 * built for a single subsample.
 */
package unnamed;

public final class FrameEncoder {

    /**
     * sampleIndex counts samples across the whole fragment, while sampleInRun and runIndex locate
     * the sample within its run.
     */
    public int sampleIndex;
    public int sampleInRun;
    public int runIndex;
    public int firstSampleToOutput;
    public boolean inFragment;
    public final SampleOutput output;
    public TrackSampleTable sampleTable;
    public SampleDefaults defaults;
    public final TrackFragment fragment;
    public final ScratchBuffer scratch;
    public final ScratchBuffer signalByte;
    public final ScratchBuffer defaultIv;

    public FrameEncoder(SampleOutput output, TrackSampleTable sampleTable, SampleDefaults defaults) {
        this.output = output;
        this.sampleTable = sampleTable;
        this.defaults = defaults;
        this.fragment = new TrackFragment();
        this.scratch = new ScratchBuffer();
        this.signalByte = new ScratchBuffer(1);
        this.defaultIv = new ScratchBuffer();
        this.sampleTable = sampleTable;
        this.defaults = defaults;
        output.setFormat(sampleTable.track.format);
        resetFragment();
    }

    /**
     * Returns null outside a fragment or when the chosen box is missing or not marked encrypted.
     */
    public final EncryptionBox getEncryptionBox() {
        if (this.inFragment) {
            TrackFragment fragment = this.fragment;
            SampleDefaults fragmentDefaults = fragment.defaults;
            int index = fragmentDefaults.sampleDescriptionIndex;
            EncryptionBox box = fragment.encryptionBox;
            if (box == null) {
                // A box set on the fragment takes priority over the track's box for this sample
                // description.
                box = this.sampleTable.track.encryptionBoxes[index];
            }
            if (box != null && box.isEncrypted) {
                return box;
            }
        }
        return null;
    }

    /**
     * Returns true while the current run has more samples, and false when a run ends or no
     * fragment is active. With runSampleCounts[0] = 3, the third call sets sampleInRun to 3, moves
     * runIndex to 1, resets sampleInRun to 0 and returns false.
     */
    public final boolean next() {
        this.sampleIndex++;
        if (!this.inFragment) {
            return false;
        }
        int inRun = ++this.sampleInRun;
        int[] runSampleCounts = this.fragment.runSampleCounts;
        int run = this.runIndex;
        if (inRun == runSampleCounts[run]) {
            this.runIndex = run + 1;
            this.sampleInRun = 0;
            return false;
        }
        return true;
    }

    /**
     * Returns the number of header bytes written, or 0 for an unencrypted sample.
     */
    public final int writeEncryptionData(int sampleSize, int clearHeaderSize) {
        EncryptionBox box = getEncryptionBox();
        if (box == null) {
            return 0;
        }
        int ivSize = box.ivSize;
        TrackFragment fragment = this.fragment;
        ScratchBuffer ivData;
        // A nonzero per-sample IV size reads the IV from the fragment's encryption data. Otherwise
        // the box's default IV is copied into a reused buffer and its length becomes the IV size.
        if (ivSize != 0) {
            ivData = fragment.encryptionData;
        } else {
            byte[] iv = box.defaultIv;
            int length = iv.length;
            ivData = this.defaultIv;
            ivData.setData(length, iv);
            ivSize = iv.length;
        }
        int index = this.sampleIndex;
        boolean subsampleEncrypted = fragment.hasEncryptionData && fragment.subsampleEncrypted[index];
        // A clear header forces a subsample table even when the fragment has none for this sample.
        boolean writeSubsamples = subsampleEncrypted || clearHeaderSize != 0;
        // signal byte: high bit marks subsample data, low bits hold the IV size
        ScratchBuffer signalByte = this.signalByte;
        // With an 8-byte IV and subsamples this byte is 128 | 8 = 136. Without subsamples it is
        // just 8.
        signalByte.data[0] = (byte) ((writeSubsamples ? 128 : 0) | ivSize);
        signalByte.setPosition(0);
        SampleOutput output = this.output;
        output.writeSampleData(signalByte, 1, 1);
        output.writeSampleData(ivData, ivSize, 1);
        if (!writeSubsamples) {
            // IV plus the one signal byte, for example 8 + 1 = 9.
            return ivSize + 1;
        }
        ScratchBuffer scratch = this.scratch;
        if (!subsampleEncrypted) {
            // A single synthesised subsample: count 1, clearHeaderSize as the 16-bit clear count,
            // then sampleSize as 32 bits. These 8 bytes plus the signal
            // byte give ivSize + 9.
            scratch.reset(8);
            byte[] data = scratch.data;
            data[0] = 0;
            data[1] = 1;
            data[2] = (byte) ((clearHeaderSize >> 8) & 255);
            data[3] = (byte) (clearHeaderSize & 255);
            data[4] = (byte) ((sampleSize >> 24) & 255);
            data[5] = (byte) ((sampleSize >> 16) & 255);
            data[6] = (byte) ((sampleSize >> 8) & 255);
            data[7] = (byte) (sampleSize & 255);
            output.writeSampleData(scratch, 8, 1);
            return ivSize + 9;
        }
        ScratchBuffer encryptionData = fragment.encryptionData;
        int subsampleCount = encryptionData.readUnsignedShort();
        // Steps back two bytes so that the copied table still begins with its count.
        encryptionData.skip(-2);
        // Each subsample entry is a 2-byte clear count plus a 4-byte encrypted count, after the
        // 2-byte entry count. Two subsamples give 2 * 6 + 2 = 14 bytes.
        int subsampleDataLength = (subsampleCount * 6) + 2;
        if (clearHeaderSize != 0) {
            scratch.reset(subsampleDataLength);
            byte[] data = scratch.data;
            encryptionData.readBytes(0, subsampleDataLength, data);
            // The clear header is added to the first subsample's clear count, so 10 clear bytes
            // plus a 5-byte header become 15. The fragment's own data is left untouched because
            // the table is edited in the scratch copy.
            int clearBytes = (((data[2] & 255) << 8) | (data[3] & 255)) + clearHeaderSize;
            data[2] = (byte) ((clearBytes >> 8) & 255);
            data[3] = (byte) (clearBytes & 255);
        } else {
            // Without a clear header the fragment data is written directly, which advances its
            // read position past the table.
            scratch = encryptionData;
        }
        output.writeSampleData(scratch, subsampleDataLength, 1);
        return ivSize + 1 + subsampleDataLength;
    }

    /**
     * Clears fragment timing and encryption state and puts the cursor back at the first sample.
     * The constructor calls it, and it must be called again before a new fragment is read.
     */
    public final void resetFragment() {
        TrackFragment fragment = this.fragment;
        fragment.runCount = 0;
        fragment.decodeTime = 0L;
        fragment.decodeTimeSet = false;
        fragment.hasEncryptionData = false;
        fragment.encryptionDataPending = false;
        fragment.encryptionBox = null;
        this.sampleIndex = 0;
        this.runIndex = 0;
        this.sampleInRun = 0;
        this.firstSampleToOutput = 0;
        this.inFragment = false;
    }
}
