/*
 * Decodes one splice-information section from a ByteBuffer into at most one result entry.
 * parseSection reads the fixed header bit by bit with bitReader, then reads the command body byte
 * by byte with sectionReader, both over the same array. The command type byte picks a null,
 * private, schedule, event or timestamp section. timeline holds the time base kept across calls
 * and adjusts the raw times of event and timestamp sections.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SectionParser extends TextEscaper {
    /**
     * timeline is null until the first parseSection call, which always creates one, so the later
     * branches use it without a null check.
     */
    public Timeline timeline;
    public final ParsableByteArray sectionReader = new ParsableByteArray();
    public final BitReader bitReader = new BitReader();

    @Override
    public final SectionResult parseSection(SectionHeader header, ByteBuffer ts) {
        ParsableByteArray reader1 = this.sectionReader;
        BitReader reader2 = this.bitReader;
        Timeline timeline = this.timeline;
        boolean sameBase = false;
        if (timeline != null) {
            long baseTime;
            synchronized (timeline) {
                baseTime = timeline.baseTime;
            }
            sameBase = header.startTime == baseTime;
        }
        // A new timeline is started whenever the header no longer matches the current one
        if (!sameBase) {
            // The new timeline is built from endTime and set up with the span endTime - startTime.
            // For example, start 1000 and end 5000 give a span of 4000.
            Timeline timeline2 = new Timeline(header.endTime);
            this.timeline = timeline2;
            timeline2.init(header.endTime - header.startTime);
        }
        byte[] bytes = ts.array();
        int limit = ts.limit();
        // Both readers wrap the backing array from index 0 up to limit, without regard to the
        // buffer's position.
        reader1.D(limit, bytes);
        reader2.reset(limit, bytes);
        reader2.skipBits(39);
        // The time adjustment is 33 bits: one high bit shifted to bit 32, joined with 32 low bits,
        // so values up to 2^33 - 1 stay positive in a long.
        long rold = ((long) reader2.readBits(1)) << 32;
        long timeAdjustment = reader2.readBits(32) | rold;
        reader2.skipBits(20);
        // sectionLength is a 12-bit field (0 to 4095), and commandType is the 8 bits after it.
        int sectionLength = reader2.readBits(12);
        int commandType = reader2.readBits(8);
        // 14 bytes is the 112 bits the bit reader used above (39 + 1 + 32 + 20 + 12 + 8), so the
        // byte reader lines up with the command body.
        reader1.G(14);
        Section section = null;
        if (commandType == 0) {
            section = new NullSection();
        } else if (commandType == 255) {
            long privateId = reader1.v();
            // The payload array holds sectionLength - 4 bytes. A sectionLength below 4 gives a
            // negative size and a NegativeArraySizeException.
            byte[] privateBytes = new byte[sectionLength - 4];
            reader1.e(0, privateBytes.length, privateBytes);
            section = new PrivateSection(privateId, privateBytes, timeAdjustment);
        } else if (commandType == 4) {
            section = parseSpliceScheduleSection(reader1);
        } else if (commandType == 5) {
            Timeline timeline4 = this.timeline;
            long eventId = reader1.v();
            // When bit 0x80 of this byte is set, no further fields are read and every field below
            // keeps its default.
            boolean hasProgramSplice = (reader1.t() & 128) != 0;
            List<SpliceComponent> listEmptyList = Collections.emptyList();
            boolean networkSplice;
            boolean programSplice;
            boolean breakAuto;
            boolean autoReturn;
            long spliceCallTime;
            // -9223372036854775807L is Long.MIN_VALUE + 1 and marks a time that was not read, in
            // every time field here.
            long breakDuration = -9223372036854775807L;
            int programId;
            int availNum;
            int availsExpected;
            if (!hasProgramSplice) {
                int spliceEventFlag = reader1.t();
                networkSplice = (spliceEventFlag & 128) != 0;
                programSplice = (spliceEventFlag & 64) != 0;
                boolean hasAdvisoryInfo = (spliceEventFlag & 32) != 0;
                breakAuto = (spliceEventFlag & 16) != 0;
                // The splice time is read only when programSplice is set and breakAuto is clear;
                // otherwise it keeps the not-read value.
                spliceCallTime = (!programSplice || breakAuto) ? -9223372036854775807L : TimestampReader.parseSpliceTime(timeAdjustment, reader1);
                // Component entries come only when programSplice is clear. Each component time is
                // read only when breakAuto is clear and is also passed through
                // timeline.adjustTime.
                if (!programSplice) {
                    int componentCount = reader1.t();
                    ArrayList arrayList = new ArrayList(componentCount);
                    for (int i = 0; i < componentCount; i++) {
                        int componentTag = reader1.t();
                        long componentPts = !breakAuto ? TimestampReader.parseSpliceTime(timeAdjustment, reader1) : -9223372036854775807L;
                        arrayList.add(new SpliceComponent(componentTag, componentPts, timeline4.adjustTime(componentPts)));
                    }
                    listEmptyList = arrayList;
                }
                if (hasAdvisoryInfo) {
                    long durationFlags = reader1.t();
                    autoReturn = (128 & durationFlags) != 0;
                    // The duration is 33 bits: the low bit of the flag byte becomes bit 32,
                    // followed by 32 more bits. It is scaled by 1000/90 with the multiplication
                    // first, so integer division loses less. For example, 2,700,000 becomes
                    // 30,000,000.
                    long breakDuration2 = ((1 & durationFlags) << 32) | reader1.v();
                    breakDuration = breakDuration2 * 1000 / 90;
                } else {
                    autoReturn = false;
                }
                // These three fields follow the optional duration whenever bit 0x80 was clear.
                programId = reader1.z();
                availNum = reader1.t();
                availsExpected = reader1.t();
            } else {
                networkSplice = false;
                programSplice = false;
                breakAuto = false;
                autoReturn = false;
                programId = 0;
                availNum = 0;
                availsExpected = 0;
                spliceCallTime = -9223372036854775807L;
            }
            // The splice time is stored both raw and after timeline.adjustTime.
            section = new SpliceEvent(eventId, hasProgramSplice, networkSplice, programSplice, breakAuto, spliceCallTime, timeline4.adjustTime(spliceCallTime), listEmptyList, autoReturn, breakDuration, programId, availNum, availsExpected);
        } else if (commandType == 6) {
            Timeline timeline3 = this.timeline;
            long spliceTime = TimestampReader.parseSpliceTime(timeAdjustment, reader1);
            section = new TimestampReader(spliceTime, timeline3.adjustTime(spliceTime));
        }
        // An unknown command type leaves section null and yields an empty result.
        return section == null ? new SectionResult() : new SectionResult(new ResultEntry[]{section});
    }

    /**
     * Reads a count byte, then that many scheduled events. Unlike the event branch in
     * parseSection, these times are stored as read and never pass through the timeline.
     */
    private SpliceEventList parseSpliceScheduleSection(ParsableByteArray reader) {
        int indexCount = reader.t();
        ArrayList<ScheduledSpliceEvent> spliceEvents = new ArrayList<>(indexCount);
        for (int i = 0; i < indexCount; i++) {
            long spliceEventId = reader.v();
            // With bit 0x80 set, the event keeps only its id and defaults.
            boolean spliceEventCancelled = (reader.t() & 128) != 0;
            long parseSpliceTime = -9223372036854775807L;
            List<SpliceComponentOnly> components = new ArrayList<>();
            boolean spliceEventSpliceImmediate = false;
            boolean spliceEventProgramSplice = false;
            boolean breakAuto = false;
            long breakDuration = -9223372036854775807L;
            int programId = 0;
            int breakNum = 0;
            int breakExpected = 0;
            if (!spliceEventCancelled) {
                int spliceEventFlag = reader.t();
                spliceEventSpliceImmediate = (spliceEventFlag & 128) != 0;
                spliceEventProgramSplice = (spliceEventFlag & 64) != 0;
                boolean breakAuto2 = (spliceEventFlag & 32) != 0;
                // Flag 64 set means one time value is read; flag 64 clear means a list of
                // components, each with a tag and a time.
                if (spliceEventProgramSplice) {
                    parseSpliceTime = reader.v();
                }
                if (!spliceEventProgramSplice) {
                    int componentCount = reader.t();
                    ArrayList arrayList = new ArrayList(componentCount);
                    for (int j = 0; j < componentCount; j++) {
                        int tag = reader.t();
                        long componentTime = reader.v();
                        SpliceComponentOnly spliceComponent = new SpliceComponentOnly(tag, componentTime);
                        arrayList.add(spliceComponent);
                    }
                    components = arrayList;
                }
                // Flag 32 controls the duration here. The duration uses the same 33-bit layout and
                // 1000/90 scaling as in parseSection, and 2^33 × 1000 (about 8.6e12) fits in a
                // long.
                if (breakAuto2) {
                    long breakTag = reader.t();
                    breakAuto = (128 & breakTag) != 0;
                    long breakTime = ((1 & breakTag) << 32) | reader.v();
                    breakDuration = breakTime * 1000;
                    breakDuration /= 90;
                }
                programId = reader.z();
                breakNum = reader.t();
                breakExpected = reader.t();
            }
            ScheduledSpliceEvent spliceEvent = new ScheduledSpliceEvent(spliceEventId, spliceEventCancelled, spliceEventSpliceImmediate, spliceEventProgramSplice, components, parseSpliceTime, breakAuto, breakDuration, programId, breakNum, breakExpected);
            spliceEvents.add(spliceEvent);
        }
        return new SpliceEventList(spliceEvents);
    }
}
