// Stand-in for a library internal that the merged build names zzm (not served): only what ServiceDispatcher uses.
package com.google.android.gms.internal.cloudmessaging;

public class zzm {
    // The context the messaging client runs in.
    public android.content.Context a;
}
