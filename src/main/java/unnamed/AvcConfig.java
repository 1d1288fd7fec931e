/*
 * Parses an AVC decoder configuration record, as stored in an MP4 sample description, into an
 * immutable AvcConfig. The static parse method walks the record in order: a fixed header, the NAL
 * length size, the SPS units and then the PPS units, each copied into its own array with a start
 * code in front. It then decodes the first SPS, if there is one, to get the picture size, crop,
 * profile, level, bit depth, reference frame count, aspect ratio and the "avc1" codec string.
 * Reading past the end of the data is reported as a MediaParseException.
 */
package unnamed;

import java.util.ArrayList;

public final class AvcConfig {
    public final int bitDepth;
    public final float pixelAspectRatio;
    public final int maxReferenceFrames;
    public final int nalLengthSize;
    /**
     * Holds byte arrays, all SPS units first and then all PPS units, in the order they appear in
     * the record.
     */
    public final ArrayList nalUnits;
    public final int levelIdc;
    public final String codecs;
    public final int profileIdc;
    public final int cropX;
    public final int cropY;
    public final int height;
    public final int width;

    public AvcConfig(ArrayList nalUnits, int nalLengthSize, int width, int height, int cropX, int cropY, int profileIdc, int levelIdc, int bitDepth, int maxReferenceFrames, float pixelAspectRatio, String codecs) {
        this.nalUnits = nalUnits;
        this.nalLengthSize = nalLengthSize;
        this.width = width;
        this.height = height;
        this.cropX = cropX;
        this.cropY = cropY;
        this.profileIdc = profileIdc;
        this.levelIdc = levelIdc;
        this.bitDepth = bitDepth;
        this.maxReferenceFrames = maxReferenceFrames;
        this.pixelAspectRatio = pixelAspectRatio;
        this.codecs = codecs;
    }

    public static AvcConfig parse(ParsableByteArray parsableByteArray) throws MediaParseException {
        byte[] startCode = NalConstants.START_CODE;
        try {
            // Skips configuration version, profile, profile compatibility and level, which the
            // record repeats from the SPS.
            parsableByteArray.skipBytes(4);
            // The low two bits store the size minus one, so the possible values are 1, 2, 3 or 4;
            // a size of 3 is rejected here and is not caught by the handler below.
            int nalLengthSize = (parsableByteArray.readUnsignedByte() & 3) + 1;
            if (nalLengthSize == 3) {
                throw new IllegalStateException();
            }
            ArrayList nalUnits = new ArrayList();
            // Only the low five bits count the SPS units, so at most 31 can be present.
            int spsCount = parsableByteArray.readUnsignedByte() & 31;
            // Each NAL unit is stored with a four-byte start code in front of it.
            for (int index = 0; index < spsCount; index++) {
                int nalLength = parsableByteArray.readUnsignedShort();
                int offset = parsableByteArray.position;
                parsableByteArray.skipBytes(nalLength);
                byte[] data = parsableByteArray.data;
                // A unit declared as 10 bytes long becomes a 14-byte array, with the start code in
                // bytes 0 to 3 and the payload in bytes 4 to 13.
                byte[] nalUnit = new byte[nalLength + 4];
                System.arraycopy(startCode, 0, nalUnit, 0, 4);
                System.arraycopy(data, offset, nalUnit, 4, nalLength);
                nalUnits.add(nalUnit);
            }
            // The PPS count uses the whole byte, unlike the SPS count.
            int ppsCount = parsableByteArray.readUnsignedByte();
            for (int index = 0; index < ppsCount; index++) {
                int nalLength = parsableByteArray.readUnsignedShort();
                int offset = parsableByteArray.position;
                parsableByteArray.skipBytes(nalLength);
                byte[] data = parsableByteArray.data;
                byte[] nalUnit = new byte[nalLength + 4];
                System.arraycopy(startCode, 0, nalUnit, 0, 4);
                System.arraycopy(data, offset, nalUnit, 4, nalLength);
                nalUnits.add(nalUnit);
            }
            String codecs;
            int profileIdc;
            int levelIdc;
            int bitDepth;
            int maxReferenceFrames;
            float pixelAspectRatio;
            int width;
            int height;
            int cropX;
            int cropY;
            if (spsCount > 0) {
                // Only the first SPS is decoded; any further SPS units are kept in nalUnits but do
                // not affect the fields.
                byte[] sps = (byte[]) nalUnits.get(0);
                byte[] spsData = (byte[]) nalUnits.get(0);
                SpsInfo spsInfo = NalParser.parseSps(nalLengthSize, sps.length, spsData);
                width = spsInfo.width;
                height = spsInfo.height;
                // The parser gives crop values less 8, so 8 is added back; a returned value of 0
                // becomes 8.
                cropX = spsInfo.cropXMinus8 + 8;
                cropY = spsInfo.cropYMinus8 + 8;
                profileIdc = spsInfo.profileIdc;
                levelIdc = spsInfo.levelIdc;
                bitDepth = spsInfo.bitDepth;
                maxReferenceFrames = spsInfo.maxReferenceFrames;
                pixelAspectRatio = spsInfo.pixelAspectRatio;
                // Each part is printed as two upper-case hex digits, so profile 100, constraints 0
                // and level 31 give "avc1.64001F".
                codecs = String.format("avc1.%02X%02X%02X", spsInfo.codecProfile, spsInfo.codecConstraints, spsInfo.codecLevel);
            } else {
                // Without an SPS, size, crop, profile, level and bit depth are marked unknown with
                // -1 and codecs is null, while reference frames default to 16 and square pixels
                // are assumed.
                codecs = null;
                width = -1;
                height = -1;
                profileIdc = -1;
                levelIdc = -1;
                bitDepth = -1;
                maxReferenceFrames = 16;
                pixelAspectRatio = 1.0f;
                cropX = -1;
                cropY = -1;
            }
            return new AvcConfig(nalUnits, nalLengthSize, width, height, cropX, cropY, profileIdc, levelIdc, bitDepth, maxReferenceFrames, pixelAspectRatio, codecs);
        } catch (ArrayIndexOutOfBoundsException e) {
            // Any out-of-range index raised by the reads or copies above, such as a length field
            // pointing past the data, is turned into a malformed-input error.
            throw MediaParseException.malformed("Error parsing AVC config", e);
        }
    }
}
