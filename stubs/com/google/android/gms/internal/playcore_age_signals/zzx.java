// Stand-in for Play age signals' service connection (not served): the handler its calls run on.
package com.google.android.gms.internal.playcore_age_signals;

import android.os.Handler;

public interface zzx {
    Handler a();
}
