/*
 * Holds fifteen theme colors built from a serialized form in which a bit mask records which fields
 * were present. The constructor checks that the four required colors arrived and sets every absent
 * optional color to null, whatever argument was passed for it. equals, hashCode and toString then
 * compare, hash and print all fifteen fields in declaration order. A missing required field is
 * reported with ColorsSerializer's descriptor.
 */
package unnamed;

@Serializable2
public final class ColorScheme {
    public static final ColorsCompanion Companion = new ColorsCompanion();
    public final ColorValue background;
    public final ColorValue text1;
    public final ColorValue text2;
    public final ColorValue text3;
    public final ColorValue callToActionBackground;
    public final ColorValue callToActionForeground;
    public final ColorValue callToActionSecondaryBackground;
    public final ColorValue accent1;
    public final ColorValue accent2;
    public final ColorValue accent3;
    public final ColorValue closeButton;
    public final ColorValue tierControlBackground;
    public final ColorValue tierControlForeground;
    public final ColorValue tierControlSelectedBackground;
    public final ColorValue tierControlSelectedForeground;

    public ColorScheme(
        int seen, ColorValue background, ColorValue text1,
        ColorValue text2, ColorValue text3,
        ColorValue callToActionBackground,
        ColorValue callToActionForeground,
        ColorValue callToActionSecondaryBackground,
        ColorValue accent1, ColorValue accent2, ColorValue accent3,
        ColorValue closeButton,
        ColorValue tierControlBackground,
        ColorValue tierControlForeground,
        ColorValue tierControlSelectedBackground,
        ColorValue tierControlSelectedForeground
    ) {
        // 51 is 1 + 2 + 16 + 32, the bits of the four colors assigned below without a bit check,
        // and all four bits must be set. Example: seen = 55 passes because 55 & 51 = 51, but seen
        // = 50 fails because 50 & 51 = 50, so bit 1 (background) is missing.
        if (51 != (seen & 51)) {
            Kind.throwMissingField(seen, 51, ColorsSerializer.INSTANCE.getDescriptor());
            // Reached only if throwMissingField returns; throwing null then raises a
            // NullPointerException, so the constructor never completes with unassigned fields.
            throw null;
        }

        this.background = background;
        this.text1 = text1;
        // Each optional color takes the next power of two in field order: 4 for text2, 8 for
        // text3, 64 for callToActionSecondaryBackground, then 128 up to 16384 for the accents,
        // close button and tier controls. A cleared bit stores null even when a non-null argument
        // was passed; for example, seen = 51 | 8 = 59 keeps text3 but nulls text2.
        if ((seen & 4) == 0) {
            this.text2 = null;
        } else {
            this.text2 = text2;
        }

        if ((seen & 8) == 0) {
            this.text3 = null;
        } else {
            this.text3 = text3;
        }

        this.callToActionBackground = callToActionBackground;
        this.callToActionForeground = callToActionForeground;
        if ((seen & 64) == 0) {
            this.callToActionSecondaryBackground = null;
        } else {
            this.callToActionSecondaryBackground = callToActionSecondaryBackground;
        }

        if ((seen & 128) == 0) {
            this.accent1 = null;
        } else {
            this.accent1 = accent1;
        }

        if ((seen & 256) == 0) {
            this.accent2 = null;
        } else {
            this.accent2 = accent2;
        }

        if ((seen & 512) == 0) {
            this.accent3 = null;
        } else {
            this.accent3 = accent3;
        }

        if ((seen & 1024) == 0) {
            this.closeButton = null;
        } else {
            this.closeButton = closeButton;
        }

        if ((seen & 2048) == 0) {
            this.tierControlBackground = null;
        } else {
            this.tierControlBackground = tierControlBackground;
        }

        if ((seen & 4096) == 0) {
            this.tierControlForeground = null;
        } else {
            this.tierControlForeground = tierControlForeground;
        }

        if ((seen & 8192) == 0) {
            this.tierControlSelectedBackground = null;
        } else {
            this.tierControlSelectedBackground = tierControlSelectedBackground;
        }

        if ((seen & 16384) == 0) {
            this.tierControlSelectedForeground = null;
        } else {
            this.tierControlSelectedForeground = tierControlSelectedForeground;
        }

    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ColorScheme)) {
            return false;
        } else {
            ColorScheme o = (ColorScheme)other;
            // Intrinsics.areEqual is a null-safe equals, so two absent optional colors compare
            // equal. Fields are checked in declaration order, and the first mismatch returns
            // false.
            if (!Intrinsics.areEqual(this.background, o.background)) {
                return false;
            } else if (!Intrinsics.areEqual(this.text1, o.text1)) {
                return false;
            } else if (!Intrinsics.areEqual(this.text2, o.text2)) {
                return false;
            } else if (!Intrinsics.areEqual(this.text3, o.text3)) {
                return false;
            } else if (!Intrinsics.areEqual(this.callToActionBackground, o.callToActionBackground)) {
                return false;
            } else if (!Intrinsics.areEqual(this.callToActionForeground, o.callToActionForeground)) {
                return false;
            } else if (!Intrinsics.areEqual(this.callToActionSecondaryBackground, o.callToActionSecondaryBackground)) {
                return false;
            } else if (!Intrinsics.areEqual(this.accent1, o.accent1)) {
                return false;
            } else if (!Intrinsics.areEqual(this.accent2, o.accent2)) {
                return false;
            } else if (!Intrinsics.areEqual(this.accent3, o.accent3)) {
                return false;
            } else if (!Intrinsics.areEqual(this.closeButton, o.closeButton)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tierControlBackground, o.tierControlBackground)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tierControlForeground, o.tierControlForeground)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tierControlSelectedBackground, o.tierControlSelectedBackground)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.tierControlSelectedForeground, o.tierControlSelectedForeground);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier fold in declaration order. The four required colors are
        // hashed directly, while each optional color adds 0 when null, which matches equals
        // treating two nulls as equal.
        int result = this.background.hashCode();
        // Example: if background hashes to 1 and text1 to 2, the result is (1 * 31 + 2) * 31 =
        // 1023 before text2's hash is added.
        result = (result * 31 + this.text1.hashCode()) * 31;
        ColorValue color = this.text2;
        int colorHash;
        if (color == null) {
            colorHash = 0;
        } else {
            colorHash = color.hashCode();
        }

        result = (result + colorHash) * 31;
        color = this.text3;
        if (color == null) {
            colorHash = 0;
        } else {
            colorHash = color.hashCode();
        }

        result = (result + colorHash) * 31;
        result = (result + this.callToActionBackground.hashCode()) * 31;
        result = (result + this.callToActionForeground.hashCode()) * 31;
        color = this.callToActionSecondaryBackground;
        if (color == null) {
            colorHash = 0;
        } else {
            colorHash = color.hashCode();
        }

        result = (result + colorHash) * 31;
        color = this.accent1;
        if (color == null) {
            colorHash = 0;
        } else {
            colorHash = color.hashCode();
        }

        result = (result + colorHash) * 31;
        color = this.accent2;
        if (color == null) {
            colorHash = 0;
        } else {
            colorHash = color.hashCode();
        }

        result = (result + colorHash) * 31;
        color = this.accent3;
        if (color == null) {
            colorHash = 0;
        } else {
            colorHash = color.hashCode();
        }

        result = (result + colorHash) * 31;
        color = this.closeButton;
        if (color == null) {
            colorHash = 0;
        } else {
            colorHash = color.hashCode();
        }

        result = (result + colorHash) * 31;
        color = this.tierControlBackground;
        if (color == null) {
            colorHash = 0;
        } else {
            colorHash = color.hashCode();
        }

        result = (result + colorHash) * 31;
        color = this.tierControlForeground;
        if (color == null) {
            colorHash = 0;
        } else {
            colorHash = color.hashCode();
        }

        result = (result + colorHash) * 31;
        color = this.tierControlSelectedBackground;
        if (color == null) {
            colorHash = 0;
        } else {
            colorHash = color.hashCode();
        }

        result = (result + colorHash) * 31;
        color = this.tierControlSelectedForeground;
        if (color == null) {
            colorHash = 0;
        } else {
            colorHash = color.hashCode();
        }

        // The last field is added without a final multiply by 31.
        return result + colorHash;
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order, with absent optional colors shown as null. The
        // label is Colors, not the class name.
        return "Colors(background=" + this.background + ", text1=" +
                this.text1 + ", text2=" + this.text2 + ", text3=" + this.text3 + ", callToActionBackground="
                + this.callToActionBackground + ", callToActionForeground=" +
                this.callToActionForeground + ", callToActionSecondaryBackground=" +
                this.callToActionSecondaryBackground + ", accent1=" + this.accent1 +
                ", accent2=" + this.accent2 + ", accent3=" + this.accent3 + ", closeButton="
                + this.closeButton + ", tierControlBackground=" +
                this.tierControlBackground + ", tierControlForeground=" +
                this.tierControlForeground + ", tierControlSelectedBackground=" +
                this.tierControlSelectedBackground + ", tierControlSelectedForeground=" +
                this.tierControlSelectedForeground + ")";
    }
}
