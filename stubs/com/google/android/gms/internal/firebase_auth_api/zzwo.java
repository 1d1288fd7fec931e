// Stand-in for a library internal that the merged build names zzwo (not served): only what ServiceDispatcher uses.
package com.google.android.gms.internal.firebase_auth_api;

public class zzwo {
}
