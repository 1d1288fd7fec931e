// Stand-in for a library internal that the merged build names RegisterRequest (not served): only what ServiceDispatcher uses.
package com.google.android.gms.cloudmessaging;

public class RegisterRequest {
    // The app's version code.
    public int i;

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        parcel.writeInt(this.i);
    }
}
