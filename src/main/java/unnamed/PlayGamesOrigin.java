/*
 * Parcelable origin that holds one token string and reports a fixed domain. CREATOR is an
 * OriginCreator built with a byte argument, and writeToParcel writes only the token.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class PlayGamesOrigin extends OriginBase {
    public static final Parcelable.Creator<PlayGamesOrigin> CREATOR = new OriginCreator((byte) 28);

    public final String token;

    public PlayGamesOrigin(String str) {
        Preconditions.e(str);
        this.token = str;
    }

    @Override
    public final String getDomain() {
        return "playgames.google.com";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // r is given the value that q returned, and the token write sits between the two calls.
        int q = SafeParcelWriter.q(parcel, 20293);
        SafeParcelWriter.k(parcel, 1, this.token, false);
        SafeParcelWriter.r(parcel, q);
    }
}
