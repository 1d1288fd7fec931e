/*
 * Stores a start time, start position and range bounds, then computes currentValue once at
 * construction with the static interpolate, which maps an input position onto an output range.
 */
package unnamed;

public final class ValueInterpolator {

    public final long startTime;
    public final long startPosition;

    public long count;
    public long inputEnd;
    public long minValue;
    public long maxValue;

    public final long offset;
    public long currentValue;

    public ValueInterpolator(
            long startTime, long currentPosition, long inputEnd, long minValue, long maxValue, long offset) {
        this.startTime = startTime;
        this.startPosition = currentPosition;
        this.count = 0;
        this.inputEnd = inputEnd;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.offset = offset;

        // The input range starts at 0, so the position is measured from zero.
        this.currentValue = interpolate(currentPosition, 0, inputEnd, minValue, maxValue, offset);
    }

    /**
     * Maps the input position linearly onto the output range, shifted back by the offset and a
     * twentieth of the step, and clamped to [outputStart, outputEnd - 1].
     */
    public static long interpolate(
            long inputPosition, long inputStart, long inputEnd, long outputStart, long outputEnd, long offsetOutput) {
        // Ranges less than two units wide return outputStart at once, which also avoids dividing
        // by zero.
        if (outputStart + 1 >= outputEnd || inputStart + 1 >= inputEnd) {
            return outputStart;
        }

        float scale = (float) (outputEnd - outputStart) / (inputEnd - inputStart);
        long diff = (long) ((inputPosition - inputStart) * scale);
        // E.g. input 0..100, output 0..200, position 50, offset 0: the scale is 2 and diff is 100,
        // so the result is 100-5=95, inside [0,199].
        return BuildUtils.clamp(outputStart + diff - offsetOutput - diff / 20, outputStart, outputEnd - 1);
    }
}
