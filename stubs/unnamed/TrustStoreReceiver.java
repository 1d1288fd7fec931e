// Stand-in for Cronet's trust-store change receiver as the merged build names it (TrustStoreReceiver): kind-dispatched; it notes each trust store change.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;


public class TrustStoreReceiver extends BroadcastReceiver {
    public final byte kind;
    public int changes;

    public TrustStoreReceiver(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.changes++;
    }
}
