/*
 * Recognises and reads a stream whose frames start with a sync word that has two accepted values.
 * f first moves past any leading tags, then checks the following 8192 byte offsets for four frames
 * in a row. e feeds the stream in blocks of up to 16384 bytes to the g3 reader, which l connects
 * to the output before reading starts. g resets both after a seek.
 */
package unnamed;

public final class Mp3Extractor implements uo1 {
    public boolean started;
    public final g3 reader = new g3(null, 0, (byte) 1);
    public final tm3 buffer = new tm3(16384);

    @Override
    public final void release() {
    }

    @Override
    public final void l(wo1 output) {
        zd5 idGenerator = new zd5(0, 1);
        this.reader.f(output, idGenerator);
        output.r();
        output.y(new et(-9223372036854775807L));
    }

    @Override
    public final void g(long position, long timeUs) {
        this.started = false;
        this.reader.c();
    }

    @Override
    public final boolean f(vo1 input) {
        int frameLength;
        tm3 scratch = new tm3(10);
        int startPosition = 0;
        while (true) {
            byte[] data = scratch.a;
            w51 extractorInput = (w51) input;
            extractorInput.d(data, 0, 10, false);
            scratch.F(0);
            // Skip any leading ID3 tags
            if (scratch.w() == 4801587) {
                scratch.G(3);
                int tagSize = scratch.s();
                // The 10 header bytes plus the stated tag size give the offset where data after
                // this tag begins; a tag size of 100 moves the start by 110.
                startPosition += tagSize + 10;
                extractorInput.k(tagSize, false);
            } else {
                extractorInput.f = 0;
                extractorInput.k(startPosition, false);
                int position = startPosition;
                int syncCount = 0;
                while (true) {
                    byte[] header = scratch.a;
                    int headerSize = 7;
                    extractorInput.d(header, 0, 7, false);
                    scratch.F(0);
                    int syncWord = scratch.z();
                    if (syncWord != 44096 && syncWord != 44097) {
                        // No sync word here: retry one byte further on
                        extractorInput.f = 0;
                        position++;
                        // Each miss resets the count, so four frames must follow one another
                        // without a gap.
                        if (position - startPosition < 8192) {
                            extractorInput.k(position, false);
                            syncCount = 0;
                            continue;
                        }
                        return false;
                    }
                    syncCount++;
                    if (syncCount >= 4) {
                        return true;
                    }
                    byte[] frame = scratch.a;
                    if (frame.length < 7) {
                        frameLength = -1;
                    } else {
                        int high = (frame[2] & 255) << 8;
                        int frameSize = high | (frame[3] & 255);
                        // A 16-bit size of 65535 means the real size is in the next three bytes
                        // and the header stays 7 bytes; otherwise the header is 4. For example,
                        // size bytes 0x01 0x00 give 256 + 4 = 260, or 262 with the second sync
                        // value.
                        if (frameSize == 65535) {
                            frameSize = (frame[6] & 255) | ((frame[4] & 255) << 16) | ((frame[5] & 255) << 8);
                        } else {
                            headerSize = 4;
                        }
                        if (syncWord == 44097) {
                            headerSize += 2;
                        }
                        frameLength = frameSize + headerSize;
                    }
                    if (frameLength != -1) {
                        // Seven bytes of this frame were already read, so only the rest is skipped
                        // to land on the next sync word.
                        extractorInput.k(frameLength - 7, false);
                    } else {
                        return false;
                    }
                }
            }
        }
    }

    @Override
    public final int e(vo1 input, fo0 seekPoint) {
        byte[] data = this.buffer.a;
        int read = ((w51) input).read(data, 0, 16384);
        if (read == -1) {
            return -1;
        }
        this.buffer.F(0);
        this.buffer.E(read);
        if (!this.started) {
            // On the first block after construction or a seek, the reader's n is reset to 0.
            this.reader.n = 0L;
            this.started = true;
        }
        this.reader.a(this.buffer);
        return 0;
    }
}
