// Stand-in for the Firebase auth client's internal account-info response (not served).
package com.google.android.gms.internal.firebase_auth_api;

public class zzamp implements zzain {
}
