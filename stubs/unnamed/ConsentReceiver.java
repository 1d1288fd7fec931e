// Stand-in for the media player's "becoming noisy" receiver (not served): passes the system's broadcast on to its listener on the player's handler.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;

public final class ConsentReceiver extends BroadcastReceiver implements Runnable {
    public final ConsentDialogController owner;
    public final Handler handler;
    public final ConsentCallback callback;

    public ConsentReceiver(ConsentDialogController owner, Handler handler, ConsentCallback callback) {
        this.owner = owner;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            handler.post(this);
        }
    }

    @Override
    public void run() {
        if (owner.registered) {
            callback.onAudioBecomingNoisy();
        }
    }
}
