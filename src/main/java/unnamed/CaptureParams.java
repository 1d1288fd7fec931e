/*
 * Immutable pair of a capture frame rate and a temporal layer count that can travel through a
 * Parcel. writeToParcel and the Parcel constructor handle the fields in the same order, float
 * first and then int.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CaptureParams implements j93 {
    public static final Parcelable.Creator<CaptureParams> CREATOR = new yj2((byte) 29);
    public final float captureFrameRate;
    public final int temporalLayerCount;

    /**
     * Takes the count first and the rate second, the reverse of the field and parcel order.
     */
    public CaptureParams(int i, float f) {
        this.captureFrameRate = f;
        this.temporalLayerCount = i;
    }

    /**
     * Reads in the order writeToParcel writes, so reordering either side swaps the two values.
     */
    public CaptureParams(Parcel parcel) {
        this.captureFrameRate = parcel.readFloat();
        this.temporalLayerCount = parcel.readInt();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CaptureParams captureParams = (CaptureParams) obj;
        return this.captureFrameRate == captureParams.captureFrameRate && this.temporalLayerCount == captureParams.temporalLayerCount;
    }

    public final int hashCode() {
        // Starts from 527 (17 × 31). For example, rate 0.0f, whose float hash is 0, with count 2
        // gives 527 × 31 + 2 = 16339. Larger hashes wrap in int arithmetic.
        return ((Float.valueOf(this.captureFrameRate).hashCode() + 527) * 31) + this.temporalLayerCount;
    }

    public final String toString() {
        return "smta: captureFrameRate=" + this.captureFrameRate + ", svcTemporalLayerCount=" + this.temporalLayerCount;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeFloat(this.captureFrameRate);
        parcel.writeInt(this.temporalLayerCount);
    }
}
