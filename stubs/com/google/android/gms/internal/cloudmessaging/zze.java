// Stand-in for a library internal that the merged build names zze (not served): only what ServiceDispatcher uses.
package com.google.android.gms.internal.cloudmessaging;

public class zze extends zza {
}
