// Stand-in for a library internal that the merged build names zzca: only the members the app's code uses.
package com.google.android.gms.internal.play_billing;

import unnamed.*;

public interface zzca {
}
