package unnamed;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.melvaria.ffm2.R;

/**
 * Failure listener of background tasks; kind picks what is done with the error.
 */
public final class ErrorListener implements OnFailureListener {
    public final byte kind;
    public final Object target;

    public ErrorListener(byte kind) {
        this.kind = kind;
        this.target = null;
    }

    public ErrorListener(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onFailure(Exception e) {
        switch (this.kind) {
            case 0: {
                // A chat lookup failed: the user is told, the screen stays as it is.
                Activity activity = (Activity) this.target;
                if (activity != null && !activity.isFinishing()) {
                    AppDataStore.instance.showSnackbarWithoutAction(activity, activity.getString(R.string.common_try_again_later), 0, true);
                }
                return;
            }
            case 6:
                // The in-app update check failed; the app simply goes on without it.
                Log.w("AppUpdate", "update check failed", e);
                return;
            default:
                Log.w("ErrorListener", "task failed", e);
                return;
        }
    }
}
