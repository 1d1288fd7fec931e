package unnamed;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.melvaria.ffm2.R;

/**
 * Small task callbacks. 18: result of adding a favourite team from its dialog, 19: failure of the
 * start-up token fetch, 20: completion of a start-up topic subscription.
 */
public final class TaskCallback implements OnFailureListener, OnCompleteListener, SliderCallback {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskCallback(byte kind) {
        this.kind = kind;
        this.first = null;
        this.second = null;
        this.third = null;
    }

    public TaskCallback(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onValue(Object result) {
        switch (this.kind) {
            default:
                AppDialog dialog = (AppDialog) this.first;
                Activity activity = (Activity) this.second;
                TextInputLayout inputLayout = (TextInputLayout) this.third;
                // True closes the dialog; false keeps it open with the error under the field.
                if (Boolean.TRUE.equals(result)) {
                    dialog.dismiss();
                } else {
                    inputLayout.setError(activity.getString(R.string.common_error_generic));
                }
                return;
        }
    }

    @Override
    public final void onFailure(Exception e) {
        switch (this.kind) {
            default:
                // Without a token no push message arrives; the app runs on.
                Log.w("FFM", "Fetching the messaging token failed", e);
                return;
        }
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            default:
                if (!task.isSuccessful()) {
                    Log.w("FFM", "Topic subscription failed", task.getException());
                }
                return;
        }
    }
}
