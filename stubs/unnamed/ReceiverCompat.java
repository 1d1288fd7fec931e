// Stand-in for androidx core's receiver registration helper as the merged build names it (ReceiverCompat).
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;


import androidx.core.content.ContextCompat;

public final class ReceiverCompat {
    private ReceiverCompat() {
    }

    // A flags value of 0 means the receiver is not exported to other apps.
    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        ContextCompat.registerReceiver(context, receiver, filter, flags == 0 ? ContextCompat.RECEIVER_NOT_EXPORTED : flags);
    }
}
