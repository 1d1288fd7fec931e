// Stand-in for a library internal that the merged build names GenericIdpActivity (not served): only what ServiceDispatcher uses.
package com.google.firebase.auth.internal;

public class GenericIdpActivity {
    public static final GenericIdpActivity A = new GenericIdpActivity();
}
