/*
 * Represents a phone sign-in credential built from either a session info and SMS code pair or a
 * temporary proof and phone number pair, plus a verified flag. It reports provider id "phone",
 * copies itself through its constructor, and writes itself to a Parcel as a safe-parcel object.
 * The CREATOR is built with selector 26.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class PhoneCredential extends CredentialBase implements Cloneable {

    public static final Parcelable.Creator<PhoneCredential> CREATOR = new SafeParcelCreator((byte) 26);

    public final String sessionInfo;
    public final String smsCode;
    public final String temporaryProof;
    public final String phoneNumber;
    public boolean verified;

    @Override
    public final String getProviderId() {
        return "phone";
    }

    @Override
    public final Object clone() {
        // The clone goes through the constructor, so the pair check runs again on the copy.
        return new PhoneCredential(this.verified, this.sessionInfo, this.smsCode, this.temporaryProof, this.phoneNumber);
    }

    public PhoneCredential(boolean verified, String sessionInfo, String smsCode, String temporaryProof, String phoneNumber) {
        // Construction fails unless at least one pair has both strings non-empty. For example, a
        // null smsCode is accepted only when temporaryProof and phoneNumber are both non-empty.
        Preconditions.a("Cannot create PhoneAuthCredential without either sessionInfo + smsCode or temporary proof + phoneNumber.", !TextUtils.isEmpty(sessionInfo) && !TextUtils.isEmpty(smsCode) || !TextUtils.isEmpty(temporaryProof) && !TextUtils.isEmpty(phoneNumber));
        this.sessionInfo = sessionInfo;
        this.smsCode = smsCode;
        this.temporaryProof = temporaryProof;
        this.verified = verified;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        // With the final argument false, a null string is skipped rather than written as an
        // explicit null.
        SafeParcelWriter.writeString(parcel, 1, this.sessionInfo, false);
        SafeParcelWriter.writeString(parcel, 2, this.smsCode, false);
        SafeParcelWriter.writeString(parcel, 4, this.temporaryProof, false);
        boolean verified = this.verified;
        // Writes the header for field 5 with a 4-byte payload; the boolean follows as the int 1 or
        // 0.
        SafeParcelWriter.p(parcel, 5, 4);
        parcel.writeInt(verified ? 1 : 0);
        SafeParcelWriter.writeString(parcel, 6, this.phoneNumber, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
