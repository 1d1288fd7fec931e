/*
 * Saved view state that carries two offsets, a list of items, a scale and an expanded flag through
 * a Parcel, on top of the superclass state. The Parcel constructor must read the fields in exactly
 * the order writeToParcel writes them: offsetX, offsetY, items, scale, then expanded.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

public final class ViewSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<ViewSavedState> CREATOR = new SavedStateCreator((byte) 9);
    public float offsetX;
    public float offsetY;
    public ArrayList items;
    public float scale;
    public boolean expanded;


    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeFloat(offsetX);
        parcel.writeFloat(offsetY);
        parcel.writeList(items);
        parcel.writeFloat(scale);
        // The flag is written as a one-element boolean array, which the reader takes back with
        // createBooleanArray()[0].
        parcel.writeBooleanArray(new boolean[]{expanded});
    }

    public ViewSavedState(Parcel parcel) {
        super(parcel);
        offsetX = parcel.readFloat();
        offsetY = parcel.readFloat();
        // Items are read with this class's class loader, which resolves any Parcelable elements in
        // the list.
        items = parcel.readArrayList(ViewSavedState.class.getClassLoader());
        scale = parcel.readFloat();
        expanded = parcel.createBooleanArray()[0];
    }

    public ViewSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
