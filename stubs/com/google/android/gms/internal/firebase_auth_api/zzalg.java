// Stand-in for a library internal that the merged build names zzalg (not served): only what ServiceDispatcher uses.
package com.google.android.gms.internal.firebase_auth_api;

public class zzalg {
    // The reCAPTCHA site key path of the project's config.
    public String a_3;
}
