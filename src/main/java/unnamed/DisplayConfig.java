/*
 * Holds an immutable set of display attributes copied from a DisplayConfigBuilder; most fields are
 * nullable. The constructor reconciles three linked fields, visible, gravity and iconMode, so that
 * a config built from only some of them still carries matching values. Every other field is copied
 * unchanged. toBuilder copies the fields back into a new builder for changes, and equals and
 * hashCode compare by value, with the image bytes compared by content.
 */
package unnamed;

import java.util.Arrays;

public final class DisplayConfig {
    /**
     * Built from a fresh builder, so it goes through the same reconciliation as any other config.
     */
    public static final DisplayConfig EMPTY = new DisplayConfig(new DisplayConfigBuilder());
    public final CharSequence title;
    public final CharSequence subtitle;
    public final CharSequence caption;
    public final CharSequence summary;
    public final CharSequence footer;
    /**
     * Compared and hashed by content via Arrays, not by reference.
     */
    public final byte[] imageBytes;
    public final Integer width;
    public final Integer height;
    public final Integer marginStart;
    public final Integer gravity;
    public final Boolean visible;
    /**
     * Always gets the same value as paddingStart in the constructor. It has no builder field of
     * its own and is left out of equals, hashCode and toBuilder.
     */
    public final Integer legacyPaddingStart;
    public final Integer paddingStart;
    public final Integer paddingEnd;
    public final Integer paddingBottom;
    public final Integer maxLines;
    public final Integer minLines;
    public final Integer textStyle;
    public final CharSequence hint;
    public final CharSequence label;
    public final CharSequence prefix;
    public final CharSequence suffix;
    public final CharSequence contentDescription;
    public final Integer iconMode;

    public DisplayConfig(DisplayConfigBuilder displayConfigBuilder) {
        Boolean visible = displayConfigBuilder.visible;
        Integer gravity = displayConfigBuilder.gravity;
        Integer iconMode = displayConfigBuilder.iconMode;
        // Derive the gravity from the icon mode, or the icon mode from the gravity, when only one is given
        if (visible != null) {
            if (!visible) {
                gravity = -1;
            } else if (gravity == null || gravity.intValue() == -1) {
                // A null iconMode, or any mode not listed below, such as 0, 20 or 26 to 30, leaves
                // gravity 0. For example, visible true with gravity null and iconMode 23 gives
                // gravity 4, and iconMode 7 gives gravity 1.
                int mappedGravity = 0;
                if (iconMode != null) {
                    switch (iconMode) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 31:
                        case 32:
                        case 33:
                        case 34:
                        case 35:
                            mappedGravity = 1;
                            break;
                        case 21:
                            mappedGravity = 2;
                            break;
                        case 22:
                            mappedGravity = 3;
                            break;
                        case 23:
                            mappedGravity = 4;
                            break;
                        case 24:
                            mappedGravity = 5;
                            break;
                        case 25:
                            mappedGravity = 6;
                            break;
                        default:
                            mappedGravity = 0;
                            break;
                    }
                }
                gravity = mappedGravity;
            }
        } else if (gravity != null) {
            boolean hasGravity = gravity.intValue() != -1;
            visible = hasGravity;
            // A given iconMode is never overwritten; a missing one is derived only for a visible
            // gravity.
            if (hasGravity && iconMode == null) {
                int mappedIconMode;
                // Gravity 1 maps to icon mode 0, gravities 2 to 6 map to 21 to 25, and any other
                // value, 0 included, maps to 20.
                switch (gravity) {
                    case 1:
                        mappedIconMode = 0;
                        break;
                    case 2:
                        mappedIconMode = 21;
                        break;
                    case 3:
                        mappedIconMode = 22;
                        break;
                    case 4:
                        mappedIconMode = 23;
                        break;
                    case 5:
                        mappedIconMode = 24;
                        break;
                    case 6:
                        mappedIconMode = 25;
                        break;
                    default:
                        mappedIconMode = 20;
                        break;
                }
                iconMode = mappedIconMode;
            }
        }
        // The remaining fields are copied as given. When visible and gravity are both null,
        // neither branch above runs, and the three reconciled locals keep their builder values.
        this.title = displayConfigBuilder.title;
        this.subtitle = displayConfigBuilder.subtitle;
        this.caption = displayConfigBuilder.caption;
        this.summary = displayConfigBuilder.summary;
        this.footer = displayConfigBuilder.footer;
        this.imageBytes = displayConfigBuilder.imageBytes;
        this.width = displayConfigBuilder.width;
        this.height = displayConfigBuilder.height;
        this.marginStart = displayConfigBuilder.marginStart;
        this.gravity = gravity;
        this.visible = visible;
        // The chained assignment gives legacyPaddingStart and paddingStart the same builder value.
        this.paddingStart = this.legacyPaddingStart = displayConfigBuilder.paddingStart;
        this.paddingEnd = displayConfigBuilder.paddingEnd;
        this.paddingBottom = displayConfigBuilder.paddingBottom;
        this.maxLines = displayConfigBuilder.maxLines;
        this.minLines = displayConfigBuilder.minLines;
        this.textStyle = displayConfigBuilder.textStyle;
        this.hint = displayConfigBuilder.hint;
        this.label = displayConfigBuilder.label;
        this.prefix = displayConfigBuilder.prefix;
        this.suffix = displayConfigBuilder.suffix;
        this.contentDescription = displayConfigBuilder.contentDescription;
        this.iconMode = iconMode;
    }

    /**
     * Copies the reconciled gravity, visible and iconMode, not the builder's original inputs, so a
     * rebuild starts from matching values. imageBytes is passed on as the same array reference.
     */
    public final DisplayConfigBuilder toBuilder() {
        DisplayConfigBuilder displayConfigBuilder = new DisplayConfigBuilder();
        displayConfigBuilder.title = this.title;
        displayConfigBuilder.subtitle = this.subtitle;
        displayConfigBuilder.caption = this.caption;
        displayConfigBuilder.summary = this.summary;
        displayConfigBuilder.footer = this.footer;
        displayConfigBuilder.imageBytes = this.imageBytes;
        displayConfigBuilder.width = this.width;
        displayConfigBuilder.height = this.height;
        displayConfigBuilder.marginStart = this.marginStart;
        displayConfigBuilder.gravity = this.gravity;
        displayConfigBuilder.visible = this.visible;
        displayConfigBuilder.paddingStart = this.paddingStart;
        displayConfigBuilder.paddingEnd = this.paddingEnd;
        displayConfigBuilder.paddingBottom = this.paddingBottom;
        displayConfigBuilder.maxLines = this.maxLines;
        displayConfigBuilder.minLines = this.minLines;
        displayConfigBuilder.textStyle = this.textStyle;
        displayConfigBuilder.hint = this.hint;
        displayConfigBuilder.label = this.label;
        displayConfigBuilder.prefix = this.prefix;
        displayConfigBuilder.suffix = this.suffix;
        displayConfigBuilder.contentDescription = this.contentDescription;
        displayConfigBuilder.iconMode = this.iconMode;
        return displayConfigBuilder;
    }

    /**
     * Requires the exact DisplayConfig class, then compares each field with BuildUtils.isEqual,
     * except imageBytes, which uses Arrays.equals. legacyPaddingStart needs no check because it
     * always equals paddingStart.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && DisplayConfig.class == obj.getClass()) {
            DisplayConfig displayConfig = (DisplayConfig) obj;
            if (BuildUtils.isEqual(this.title, displayConfig.title) && BuildUtils.isEqual(this.subtitle, displayConfig.subtitle) && BuildUtils.isEqual(this.caption, displayConfig.caption) && BuildUtils.isEqual(this.summary, displayConfig.summary) && BuildUtils.isEqual(this.footer, displayConfig.footer) && Arrays.equals(this.imageBytes, displayConfig.imageBytes) && BuildUtils.isEqual(this.width, displayConfig.width) && BuildUtils.isEqual(this.height, displayConfig.height) && BuildUtils.isEqual(this.marginStart, displayConfig.marginStart) && BuildUtils.isEqual(this.gravity, displayConfig.gravity) && BuildUtils.isEqual(this.visible, displayConfig.visible) && BuildUtils.isEqual(this.paddingStart, displayConfig.paddingStart) && BuildUtils.isEqual(this.paddingEnd, displayConfig.paddingEnd) && BuildUtils.isEqual(this.paddingBottom, displayConfig.paddingBottom) && BuildUtils.isEqual(this.maxLines, displayConfig.maxLines) && BuildUtils.isEqual(this.minLines, displayConfig.minLines) && BuildUtils.isEqual(this.textStyle, displayConfig.textStyle) && BuildUtils.isEqual(this.hint, displayConfig.hint) && BuildUtils.isEqual(this.label, displayConfig.label) && BuildUtils.isEqual(this.prefix, displayConfig.prefix) && BuildUtils.isEqual(this.suffix, displayConfig.suffix) && BuildUtils.isEqual(this.contentDescription, displayConfig.contentDescription) && BuildUtils.isEqual(this.iconMode, displayConfig.iconMode)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The null slots and the constant TRUE in slot 33 are the same for every instance, so only
        // the field slots make hashes differ. Fields that equals treats as equal give equal slot
        // values, which keeps the hash consistent with equals.
        Object[] values = new Object[34];
        values[0] = this.title;
        values[1] = this.subtitle;
        values[2] = this.caption;
        values[3] = this.summary;
        values[4] = null;
        values[5] = null;
        values[6] = this.footer;
        values[7] = null;
        values[8] = null;
        values[9] = null;
        // The content hash matches the content comparison in equals; a null array hashes to 0.
        values[10] = Integer.valueOf(Arrays.hashCode(this.imageBytes));
        values[11] = this.width;
        values[12] = null;
        values[13] = this.height;
        values[14] = this.marginStart;
        values[15] = this.gravity;
        values[16] = this.visible;
        values[17] = null;
        values[18] = this.paddingStart;
        values[19] = this.paddingEnd;
        values[20] = this.paddingBottom;
        values[21] = this.maxLines;
        values[22] = this.minLines;
        values[23] = this.textStyle;
        values[24] = this.hint;
        values[25] = this.label;
        values[26] = this.prefix;
        values[27] = null;
        values[28] = null;
        values[29] = this.suffix;
        values[30] = null;
        values[31] = this.contentDescription;
        values[32] = this.iconMode;
        values[33] = Boolean.TRUE;
        return Arrays.hashCode(values);
    }
}
