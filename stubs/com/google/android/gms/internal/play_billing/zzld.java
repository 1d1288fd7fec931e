// Stand-in for a library internal that the merged build names zzld (not served): only what ServiceDispatcher uses.
package com.google.android.gms.internal.play_billing;

public class zzld {
}
