// Stand-in for the Firebase auth client's internal response marker (not served).
package com.google.android.gms.internal.firebase_auth_api;

public interface zzain {
}
