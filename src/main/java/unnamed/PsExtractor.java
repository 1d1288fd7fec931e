/*
 * Demultiplexes a program stream. sniff checks for a pack header, and read is called repeatedly,
 * returning 0 to go on, 1 after putting a seek target in seekPosition.a, or -1 at the end of
 * input. With a known input length, read first runs a duration pass through timestampSearcher,
 * scanning the last and then the first 20000 bytes for SCR values. It then publishes a seek map
 * once and parses packets, creating one ElementaryStreamReader per audio or video stream id and
 * feeding each PES payload with its converted PTS. seek resets the shared TimestampAdjuster and
 * the per-stream state.
 */
package unnamed;

import android.util.SparseArray;

public final class PsExtractor implements Extractor {

    public final TimestampAdjuster timestampAdjuster;
    public final ParsableByteArray scratch;
    public final SparseArray payloadReaders;

    /**
     * read runs the duration pass while its d is false: f and e mark that the last and first SCR
     * searches ran, h and g hold their results, and i holds the duration.
     */
    public final PsDurationReader timestampSearcher;

    /**
     * Built at most once, only when a duration was found; while its k is non-null, read hands
     * every call to it.
     */
    public xt1 scanner;
    /**
     * Once set, no new readers are created, and packets of unknown stream ids are skipped whole.
     */
    public boolean endTracksSent;
    public boolean hasAudio;
    public boolean hasVideo;
    /**
     * Input position where the most recent reader was created; with both audio and video found,
     * discovery ends 8192 bytes past it.
     */
    public long firstTrackPosition;

    public boolean outputInitialized;
    public ReportController extractorOutput;

    public PsExtractor() {
        timestampAdjuster = new TimestampAdjuster(0L);
        scratch = new ParsableByteArray(4096);
        payloadReaders = new SparseArray<>();
        timestampSearcher = new PsDurationReader((byte) 0);
    }

    @Override
    public boolean sniff(ExtractorInput input) {
        // Fourteen bytes cover the 4-byte start code plus the header bytes whose fixed bits are
        // checked by the masks below.
        byte[] scratchBytes = new byte[14];
        DefaultExtractorInput ff = (DefaultExtractorInput) input;
        ff.d(scratchBytes, 0, scratchBytes.length, false);
        // pack start code
        if (442 != ((scratchBytes[0] & 0xFF) << 24
                | (scratchBytes[1] & 0xFF) << 16
                | (scratchBytes[2] & 0xFF) << 8
                | (scratchBytes[3] & 0xFF))) {
            return false;
        }
        if ((scratchBytes[4] & 0xC4) != 0x44
                || (scratchBytes[6] & 0x04) != 0x04
                || (scratchBytes[8] & 0x04) != 0x04
                || (scratchBytes[9] & 0x01) != 0x01
                || (scratchBytes[12] & 0x03) != 0x03) {
            return false;
        }
        // skip the stuffing bytes, then expect a start code prefix
        ff.k(scratchBytes[13] & 0x07, false);
        ff.d(scratchBytes, 0, 3, false);
        // Accepts only 00 00 01 next, the prefix that begins the following packet.
        return 1 == ((scratchBytes[0] & 0xFF) << 16
                | (scratchBytes[1] & 0xFF) << 8
                | (scratchBytes[2] & 0xFF));
    }

    @Override
    public void init(ReportController output) {
        extractorOutput = output;
    }

    @Override
    public void seek(long position, long timeUs) {
        TimestampAdjuster adjuster = timestampAdjuster;
        long firstSampleTimestampUs;
        synchronized (adjuster) {
            firstSampleTimestampUs = adjuster.b;
        }
        // An unset first timestamp means the adjuster is reset; otherwise it is reset only when
        // its last timestamp is known, non-zero and differs from the seek time.
        boolean shouldSeekToStart =
                firstSampleTimestampUs == -9223372036854775807L;
        if (!shouldSeekToStart) {
            long lastSampleTimestampUs = adjuster.d();
            shouldSeekToStart =
                    lastSampleTimestampUs != -9223372036854775807L
                            && lastSampleTimestampUs != 0
                            && lastSampleTimestampUs != timeUs;
        }
        if (shouldSeekToStart) {
            adjuster.e(timeUs);
        }
        if (scanner != null) {
            scanner.A(timeUs);
        }
        // Clearing f means the next packet with a DTS passes it to its adjuster again.
        for (int i = 0; i < payloadReaders.size(); i++) {
            u04 reader = (u04) payloadReaders.valueAt(i);
            reader.f = false;
            reader.a.c();
        }
    }


    @Override
    public void release() {
    }

    @Override
    public int read(ExtractorInput xx, RangeOwner seekPosition) throws ym3 {
        PsDurationReader tempSearcher = timestampSearcher;
        TimestampAdjuster adjuster = tempSearcher.b;
        da3.s(extractorOutput);
        // Input length, or -1 when unknown; an unknown length skips the duration pass entirely.
        long progressEnd = ((DefaultExtractorInput) xx).c;
        if (progressEnd != -1 && !tempSearcher.d) {
            // duration search
            ParsableByteArray buffer = tempSearcher.c;
            if (!tempSearcher.f) {
                // search the last 20000 bytes for the last SCR
                DefaultExtractorInput ff = (DefaultExtractorInput) xx;
                // For a 1000000-byte input the window is the 20000 bytes from 980000; an input
                // shorter than 20000 bytes is read whole from 0.
                int lastBytes = (int) Math.min(20000, progressEnd);
                long lastBytesPos = progressEnd - lastBytes;
                // When not at the window start, read asks the caller to seek there by returning 1
                // and is called again.
                if (ff.d != lastBytesPos) {
                    seekPosition.a = lastBytesPos;
                    return 1;
                }
                buffer.C(lastBytes);
                ff.f = 0;
                ff.d(buffer.a, 0, lastBytes, false);
                int endSearchIndex = buffer.b;
                int startSearchIndex = buffer.c - 4;
                // Scans backwards from the last index with four bytes left, so the latest pack
                // header with a valid SCR wins.
                for (int i = startSearchIndex; i >= endSearchIndex; i--) {
                    long val = PsDurationReader.b(i, buffer.a);
                    if (val != ((long) 442)) {
                        continue;
                    }
                    buffer.F(i + 4);
                    long scr = PsDurationReader.c(buffer);
                    if (scr != -9223372036854775807L) {
                        tempSearcher.h = scr;
                        tempSearcher.f = true;
                        return 0;
                    }
                }
                // No SCR in the window: h gets the unset sentinel, and the next call ends the pass
                // through a().
                tempSearcher.h = -9223372036854775807L;
                tempSearcher.f = true;
                return 0;
            }
            if (tempSearcher.h == -9223372036854775807L) {
                tempSearcher.a((DefaultExtractorInput) xx);
                return 0;
            }
            if (!tempSearcher.e) {
                // search the first 20000 bytes for the first SCR
                DefaultExtractorInput ff = (DefaultExtractorInput) xx;
                int first = (int) Math.min(20000, progressEnd);
                if (ff.d != 0) {
                    seekPosition.a = 0L;
                    return 1;
                }
                buffer.C(first);
                ff.f = 0;
                ff.d(buffer.a, 0, first, false);
                int start = buffer.b;
                int endSearchIndex = buffer.c;
                int startSearchIndex = endSearchIndex - 3;
                // Forward scan stops where fewer than four bytes remain, so the earliest valid SCR
                // is kept.
                for (int i = start; i < startSearchIndex; i++) {
                    long val = PsDurationReader.b(i, buffer.a);
                    if (val != 442) {
                        continue;
                    }
                    buffer.F(i + 4);
                    long scr = PsDurationReader.c(buffer);
                    if (scr != -9223372036854775807L) {
                        tempSearcher.g = scr;
                        tempSearcher.e = true;
                        return 0;
                    }
                }
                tempSearcher.g = -9223372036854775807L;
                tempSearcher.e = true;
                return 0;
            }
            long ptsFirstFrame = tempSearcher.g;
            if (ptsFirstFrame == -9223372036854775807L) {
                tempSearcher.a((DefaultExtractorInput) xx);
                return 0;
            }
            long ptsLastFrame = tempSearcher.h;

            // Both SCRs go through the same adjuster before the first is subtracted from the last.
            long minPtsUs = adjuster.b(ptsFirstFrame);
            tempSearcher.i = adjuster.c(ptsLastFrame) - minPtsUs;
            tempSearcher.a((DefaultExtractorInput) xx);
            return 0;
        }
        // The seek map is reported once, after the duration pass: an xt1 over the whole input when
        // the duration is known, otherwise an Unseekable holding the unset value.
        if (!outputInitialized) {
            outputInitialized = true;
            long durationUs = tempSearcher.i;
            if (durationUs != -9223372036854775807L) {
                xt1 aa = new xt1(new PackageSignatureSource()
                        , new CallbackHolder(adjuster)
                        , durationUs
                        , durationUs + 1
                        , 0
                        , progressEnd
                        , 188
                        , 1000
                );
                scanner = aa;
                extractorOutput.y(scanner.c);
            } else {
                extractorOutput.y(new Unseekable(durationUs));
            }
        }
        // Each call here consumes at most one pack header, system header, PES packet or stray
        // byte.
        if (scanner == null || scanner.k == null) {
            DefaultExtractorInput ff = (DefaultExtractorInput) xx;
            ff.f = 0;
            long srcLen = progressEnd != -1 ? progressEnd - ff.e() : -1;
            // Fewer than four bytes left cannot hold a start code, so reading ends with -1.
            if (srcLen != -1 && srcLen < 4) {
                return -1;
            }
            ParsableByteArray buffer = scratch;
            if (!ff.d(buffer.a, 0, 4, true)) {
                return -1;
            }
            buffer.F(0);
            int startCode = buffer.g();
            if (startCode == (441)) {
                return -1;
            }
            if (startCode == (442)) {
                ff.d(buffer.a, 0, 10, false);
                buffer.F(9);
                // The low three bits of the tenth peeked byte add 0 to 7 stuffing bytes to the
                // fixed 14; for example, 5 gives a 19-byte skip.
                int endSearchIndex = (buffer.t() & 7) + 14;
                ff.i(endSearchIndex);
                return 0;
            }
            if (startCode == (443)) {
                ff.d(buffer.a, 0, 2, false);
                buffer.F(0);
                // Skips 6 bytes plus the length value read next; for example, a length of 12 skips
                // 18 bytes.
                ff.i(buffer.z() + 6);
                return 0;
            }
            // Anything whose upper three bytes are not 00 00 01 is skipped one byte at a time
            // until the stream lines up again.
            if (((startCode & -256) >> 8) != 1) {
                ff.i(1);
                return 0;
            }
            int streamId = startCode & 255;
            SparseArray hhhs = payloadReaders;
            u04 kkk = (u04) hhhs.get(streamId);
            // Discovery ends once the input position passes 1048576, or 8192 bytes past the latest
            // new reader when audio and video were both seen; output then gets r().
            long timeOfStreamSearch = 1048576;
            if (!endTracksSent) {
                if (kkk == null) {
                    ElementaryStreamReader readr = null;
                    // Id 189 gets an Ac3Reader, ids whose top three bits are 110 get an
                    // MpegAudioReader, and ids whose top four bits are 1110 get an H262Reader;
                    // others get no reader.
                    if (streamId == 189) {
                        readr = new Ac3Reader();
                        hasAudio = true;
                        firstTrackPosition = ff.d;
                    } else if ((startCode & 224) == 192) {
                        readr = new MpegAudioReader(null, 0);
                        hasAudio = true;
                        firstTrackPosition = ff.d;
                    } else if ((startCode & 240) == 224) {
                        readr = new H262Reader(null);
                        hasVideo = true;
                        firstTrackPosition = ff.d;
                    }
                    if (readr != null) {
                        TrackIdGenerator obj = new TrackIdGenerator(streamId, 256);
                        readr.f(extractorOutput, obj);
                        kkk = new u04(readr, timestampAdjuster);
                        hhhs.put(streamId, kkk);
                    }
                }

                if (hasAudio && hasVideo) {
                    timeOfStreamSearch = firstTrackPosition + 8192;
                }
                if (ff.d > timeOfStreamSearch) {
                    endTracksSent = true;
                    extractorOutput.r();
                }
            }
            ff.d(buffer.a, 0, 2, false);
            buffer.F(0);
            // The 4-byte start code plus the 2-byte length field make the 6 added to the length
            // value.
            int pesLength = buffer.z() + 6;
            if (kkk == null) {
                ff.i(pesLength);
            } else {
                buffer.C(pesLength);
                ff.b(buffer.a, 0, pesLength, false);
                buffer.F(6);
                ElementaryStreamReader reader = kkk.a;
                long ptsUs = 0;
                ParsableBitArray ibd = kkk.c;
                // The first three header bytes hold the PTS and DTS flags and the header length,
                // which sets how many bytes are loaded for the timestamps.
                buffer.e(0, 3, ibd.b);
                ibd.o(0);
                ibd.r(8);
                kkk.d = ibd.g(); // PTS flag
                kkk.e = ibd.g(); // DTS flag
                ibd.r(6);
                TimestampAdjuster adjusterPts = kkk.b;
                buffer.e(0, ibd.h(8), ibd.b);
                ibd.o(0);
                if (kkk.d) {
                    ibd.r(4);
                    long kkke = ibd.h(3);
                    ibd.r(1);
                    // A timestamp arrives as 3, 15 and 15 bits split by marker bits; for example,
                    // parts 1, 2 and 3 give (1<<30)|(2<<15)|3 = 1073807363.
                    long ptss = kkke << 30;
                    ptss |= ((long) ibd.h(15)) << 15;
                    ibd.r(1);
                    ptss = ptss | ((long) ibd.h(15));
                    ibd.r(1);
                    // DTS is read only for the first packet carrying one after creation or seek,
                    // and it only feeds the adjuster; the sample time comes from the PTS.
                    if (!kkk.f && kkk.e) {
                        ibd.r(4);
                        long kkke3 = ibd.h(3);
                        ibd.r(1);
                        long ptss3 = kkke3 << 30;
                        ptss3 |= ((long) ibd.h(15)) << 15;
                        ibd.r(1);
                        ptss3 = ptss3 | ((long) ibd.h(15));
                        ibd.r(1);
                        adjusterPts.b(ptss3);
                        kkk.f = true;
                    }
                    ptsUs = adjusterPts.b(ptss);
                }
                // Packets without a PTS reach the reader with time 0.
                reader.e(4, ptsUs);
                reader.a(buffer);
                reader.d(false);
                buffer.E(buffer.a.length);
                return 0;
            }
        } else {
            // Once the scanner has pending work in k, its result is returned as is, and it may set
            // seekPosition.
            return scanner.t((DefaultExtractorInput) xx, seekPosition);
        }
        return 0;
    }



}
