// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). n74: the
// screen-state receiver; a is its context, screenOn the last state it was told.
package ads_mobile_sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class n74 extends BroadcastReceiver {
    public final Context a;
    public volatile boolean screenOn = true;

    public n74(Context a) {
        this.a = a;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
            this.screenOn = false;
        } else if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
            this.screenOn = true;
        }
    }
}
