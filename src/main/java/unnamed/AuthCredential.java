/*
 * Holds two strings and a boolean flag and writes them into an Android Parcel through
 * SafeParcelWriter calls, while CREATOR handles the reverse direction. The three-argument
 * constructor passes both strings to Preconditions.e and also passes secondValue to
 * Validations.requireNonEmpty. The one-argument constructor sets both strings to null and stores
 * only the flag.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public final class AuthCredential implements SafeParcelable {
    public static final Parcelable.Creator<AuthCredential> CREATOR = new AuthCredentialCreator((byte) 12);

    public final String firstValue;
    public final String secondValue;
    public final boolean flag;

    public AuthCredential(String str, String str2, boolean z) {
        Preconditions.e(str);
        Preconditions.e(str2);
        this.firstValue = str;
        this.secondValue = str2;
        Validations.requireNonEmpty(str2);
        this.flag = z;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int q = SafeParcelWriter.q(parcel, 20293);
        SafeParcelWriter.k(parcel, 1, this.firstValue, false);
        SafeParcelWriter.k(parcel, 2, this.secondValue, false);
        // The flag follows the two strings as the third entry and is written as a plain int: 1 for
        // true, 0 for false.
        SafeParcelWriter.p(parcel, 3, 4);
        parcel.writeInt(this.flag ? 1 : 0);
        SafeParcelWriter.r(parcel, q);
    }

    public AuthCredential(boolean z) {
        this.flag = z;
        this.secondValue = null;
        this.firstValue = null;
    }
}
