/*
 * Parcelable holder for badge display settings. Boxed Integer, Boolean and Locale fields can be
 * null, and writeSerializable carries that null through the parcel, while the primitive int fields
 * always hold a value. The order of writes in writeToParcel is the parcel layout, so whatever
 * reads the parcel back through CREATOR has to take the same fields in the same order, and any
 * write added or moved here needs the same change on the reading side.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public final class BadgeState implements Parcelable {
    public static final Parcelable.Creator<BadgeState> CREATOR = new BadgeStateCreator((byte) 8);
    public Integer strokeColorSaturationF;
    public Integer textAlphaSaturationF;
    public Integer textSizeSaturationF;
    public Boolean isVisible;
    public Integer classificationTextAppearanceF;
    public int badgeResId;
    public Integer textColorF;
    public Integer backgroundColor;
    public Integer backgroundColorSaturationF;
    public Integer badgeTextColor;
    public Integer badgeColor;
    public Integer badgeShapeAppearanceModelRes;
    public Integer borderColorF;
    public String contentDescriptionQuantityStrings;
    public Locale currentLocale;
    public String charSequence;
    public String secondaryText;
    public int maxCharacterCount;
    public int maxBadgeNumber;
    public Integer badgeHorizontalPadding;
    public Integer badgeWithTextHorizontalPadding;
    public Integer badgeMinWidth;
    public Integer badgeWithTextMinWidth;
    public Integer badgeHorizontalMargin;
    public Integer badgeVerticalMargin;
    public Integer classificationTextSizeSaturationF;
    public int alpha;
    public int contentDescriptionExceedsMaxBadgeNumberRes;
    public int contentDescriptionNumberless;
    public int badgeGravity;
    public Boolean autoHideBadge;

    /**
     * alpha 255 is the top of the 0–255 range, so fully opaque. The two content-description fields
     * and the gravity start at -2, and badges auto-hide unless this is changed.
     */
    public BadgeState() {
        this.alpha = 255;
        this.contentDescriptionExceedsMaxBadgeNumberRes = -2;
        this.contentDescriptionNumberless = -2;
        this.badgeGravity = -2;
        this.autoHideBadge = true;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Primitive ints go through writeInt, while boxed values and the Locale go through
        // writeSerializable, so a null field is written as null instead of failing on unboxing.
        dest.writeInt(this.badgeResId);
        dest.writeSerializable(this.textColorF);
        dest.writeSerializable(this.backgroundColor);
        dest.writeSerializable(this.backgroundColorSaturationF);
        dest.writeSerializable(this.badgeTextColor);
        dest.writeSerializable(this.badgeColor);
        dest.writeSerializable(this.badgeShapeAppearanceModelRes);
        dest.writeSerializable(this.borderColorF);
        dest.writeInt(this.alpha);
        dest.writeString(this.contentDescriptionQuantityStrings);
        dest.writeInt(this.contentDescriptionExceedsMaxBadgeNumberRes);
        dest.writeInt(this.contentDescriptionNumberless);
        dest.writeInt(this.badgeGravity);
        // A null string is written as null, so the reader gets null back, not an empty string.
        dest.writeString(this.charSequence != null ? this.charSequence.toString() : null);
        dest.writeString(this.secondaryText != null ? this.secondaryText.toString() : null);
        dest.writeInt(this.maxCharacterCount);
        dest.writeSerializable(this.badgeHorizontalPadding);
        dest.writeSerializable(this.badgeWithTextHorizontalPadding);
        dest.writeSerializable(this.badgeMinWidth);
        dest.writeSerializable(this.badgeWithTextMinWidth);
        dest.writeSerializable(this.badgeHorizontalMargin);
        dest.writeSerializable(this.badgeVerticalMargin);
        dest.writeSerializable(this.classificationTextSizeSaturationF);
        dest.writeSerializable(this.textSizeSaturationF);
        dest.writeSerializable(this.strokeColorSaturationF);
        dest.writeSerializable(this.textAlphaSaturationF);
        dest.writeSerializable(this.autoHideBadge);
        dest.writeSerializable(this.currentLocale);
        dest.writeSerializable(this.isVisible);
        dest.writeSerializable(this.classificationTextAppearanceF);
    }

    /**
     * This constructor skips the defaults set by the no-argument one. alpha, the three -2 fields
     * and maxCharacterCount start at 0, and autoHideBadge starts as null.
     */
    public BadgeState(int i) {
    }
}
