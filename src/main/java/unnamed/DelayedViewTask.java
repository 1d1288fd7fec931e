package unnamed;

import android.app.Activity;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Runnables posted for later. 7: fetches the messaging token on the messaging executor and
 * completes the task with it, 8: hands the text typed into a field to its callback, 11: closes a
 * tooltip popup once its time is up, unless its activity has gone.
 */
public final class DelayedViewTask implements Runnable {
    public final byte kind;
    public final Object first;
    public final Object second;

    public DelayedViewTask(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 7: {
                FirebaseMessaging messaging = (FirebaseMessaging) this.first;
                TaskCompletionSource complete = (TaskCompletionSource) this.second;
                try {
                    complete.setResult(messaging.blockingGetToken());
                } catch (Exception e) {
                    complete.setException(e);
                }
                return;
            }
            case 8: {
                SliderCallback callback = (SliderCallback) this.first;
                TextView field = (TextView) this.second;
                callback.onValue(field.getText().toString());
                return;
            }
            default: {
                PopupWindow popup = (PopupWindow) this.first;
                Activity activity = (Activity) this.second;
                if (!activity.isFinishing() && !activity.isDestroyed() && popup.isShowing()) {
                    popup.dismiss();
                }
                return;
            }
        }
    }
}
