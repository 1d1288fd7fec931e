// Stand-in for Play services' API call metadata (not served): the compliance options (d), whether
// it was rebuilt (b) and an extra value (f), and its parcel form.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public class ApiMetadata implements Parcelable {
    public static final Parcelable.Creator<ApiMetadata> CREATOR = new Parcelable.Creator<ApiMetadata>() {
        @Override
        public ApiMetadata createFromParcel(Parcel in) {
            return new ApiMetadata(null, in.readInt() != 0, null);
        }

        @Override
        public ApiMetadata[] newArray(int size) {
            return new ApiMetadata[size];
        }
    };

    public final ComplianceOptions d;
    public final boolean b;
    public final Object f;

    public ApiMetadata(ComplianceOptions d, boolean b, Object f) {
        this.d = d;
        this.b = b;
        this.f = f;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.b ? 1 : 0);
    }

    public static final class Builder {
        public ComplianceOptions a;
        public boolean b;
        public Object c;

        public ApiMetadata a() {
            return new ApiMetadata(this.a, this.b, this.c);
        }
    }
}
