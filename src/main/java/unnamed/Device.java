/*
 * Holds one immutable reading: battery level (which may be null), battery velocity, proximity
 * flag, orientation, and RAM and disk used. equals, hashCode and toString all cover the same six
 * fields, so two readings with the same values compare equal, hash alike and print alike.
 */
package unnamed;

public final class Device extends StateBase
{
    /**
     * The level is boxed and may be null; equals and hashCode both treat null as an ordinary
     * value.
     */
    public final Double batteryLevel;
    public final int batteryVelocity;
    public final long diskUsed;
    public final int orientation;
    public final boolean proximityOn;
    public final long ramUsed;

    public Device(final Double batteryLevel, final int batteryVelocity, final boolean proximityOn, final int orientation, final long ramUsed, final long diskUsed) {
        this.batteryLevel = batteryLevel;
        this.batteryVelocity = batteryVelocity;
        this.proximityOn = proximityOn;
        this.orientation = orientation;
        this.ramUsed = ramUsed;
        this.diskUsed = diskUsed;
    }

    @Override
    public final boolean equals(final Object o) {
        // Compares all six fields. batteryLevel uses Double.equals, so 0.0 and -0.0 differ while
        // NaN equals NaN, and two null levels match.
        return o == this || (o instanceof StateBase && ((this.batteryLevel == null) ? (((Device)o).batteryLevel == null) : this.batteryLevel.equals(((Device)o).batteryLevel)) && this.batteryVelocity == ((Device)o).batteryVelocity && this.proximityOn == ((Device)o).proximityOn && this.orientation == ((Device)o).orientation && this.ramUsed == ((Device)o).ramUsed && this.diskUsed == ((Device)o).diskUsed);
    }

    @Override
    public final int hashCode() {
        int hashCode;
        if (this.batteryLevel == null) {
            hashCode = 0;
        }
        else {
            hashCode = this.batteryLevel.hashCode();
        }
        final int batteryVelocity = this.batteryVelocity;
        int n;
        if (this.proximityOn) {
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
            n = 1231;
        }
        else {
            n = 1237;
        }
        final int orientation = this.orientation;
        final long ramUsed = this.ramUsed;
        final long diskUsed = this.diskUsed;
        // Starts from the level's hash (0 when null) xored with 1000003. For each further field it
        // multiplies by 1000003 and xors the field in. Longs are folded to int by xoring their
        // high and low halves, as Long.hashCode does.
        return (((((hashCode ^ 1000003) * 1000003 ^ batteryVelocity) * 1000003 ^ n) * 1000003 ^ orientation) * 1000003 ^ (int)(ramUsed ^ ramUsed >>> 32)) * 1000003 ^ (int)(diskUsed ^ diskUsed >>> 32);
    }

    @Override
    public final String toString() {
        // Prints the fields in a fixed order, e.g. Device{batteryLevel=0.5, batteryVelocity=2,
        // proximityOn=true, orientation=1, ramUsed=100, diskUsed=200}; a null level prints as
        // null.
        final StringBuilder append = new StringBuilder().append("Device{batteryLevel=");
        append.append(this.batteryLevel);
        append.append(", batteryVelocity=");
        append.append(this.batteryVelocity);
        append.append(", proximityOn=");
        append.append(this.proximityOn);
        append.append(", orientation=");
        append.append(this.orientation);
        append.append(", ramUsed=");
        append.append(this.ramUsed);
        append.append(", diskUsed=");
        append.append(this.diskUsed);
        append.append("}");
        return append.toString();
    }
}
