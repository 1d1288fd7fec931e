// Stand-in for a library internal that the merged build names zzkt (not served): only what ServiceDispatcher, WorkLogger use.
package com.google.android.gms.internal.play_billing;

public class zzkt {
}
