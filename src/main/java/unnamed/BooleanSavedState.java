/*
 * Saves a view's checked flag next to its parent saved state, as one byte after the parent's data;
 * the parcel constructor must read in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class BooleanSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<BooleanSavedState> CREATOR = new fv4((byte) 7);
    public final boolean checked;

    public BooleanSavedState(Parcel parcel) {
        super(parcel);
        // Any nonzero byte reads back as true.
        this.checked = parcel.readByte() != 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    public BooleanSavedState(Parcelable parcelable, boolean checked) {
        super(parcelable);
        this.checked = checked;
    }
}
