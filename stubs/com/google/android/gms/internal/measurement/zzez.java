// Stand-in for the analytics SDK's measurement client under the merged build's name zzez (not
// served): it runs its tasks in order and keeps the consent it was given.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class zzez {
    public final Bundle consent = new Bundle();

    public synchronized void c(Runnable task) {
        task.run();
    }
}
