/*
 * Serializable shape holding optional corner data. Equality, hashing and the string form all
 * depend on corners alone. The masked constructor keeps corners only when bit 0 is set, and the
 * no-argument constructor leaves it null.
 */
package unnamed;

@Serializable2
public final class Rectangle implements Shape {
    public static final RectangleCompanion Companion = new RectangleCompanion();
    public final Corners corners;

    // Bit 0 of seenMask tells whether corners was present.
    public Rectangle(int seenMask, Corners corners) {
        // With mask 0, corners stays null even if a value was passed; with mask 1 (or any odd
        // mask) the given value is kept.
        if ((seenMask & 0x1) == 0) {
            this.corners = null;
        } else {
            this.corners = corners;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Rectangle)) {
            return false;
        } else {
            Rectangle rectangle = (Rectangle) other;
            return !ObjectsUtil.equal(this.corners, rectangle.corners) ? false : true;
        }
    }

    @Override
    public final int hashCode() {
        Corners cornersValue = this.corners;
        int hash;
        if (cornersValue == null) {
            // A missing corners value hashes to 0, so two rectangles without corners hash alike.
            hash = 0;
        } else {
            hash = cornersValue.hashCode();
        }

        return hash;
    }

    @Override
    public final String toString() {
        return "Rectangle(corners=" + this.corners + ")";
    }

    public Rectangle() {
        corners = null;
    }
}
