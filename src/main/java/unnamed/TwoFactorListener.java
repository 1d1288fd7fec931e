/*
 * Routes login outcomes for a BottomSheetActivity. An activity result is delivered once to the
 * host's pending listener, and a true value starts a LoginTask on the thread-pool executor. A task
 * failure shows an authentication snackbar and refreshes the chat, while success loads all data
 * through ChatFragment.
 */
package unnamed;

import android.os.AsyncTask;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Objects;

public final class TwoFactorListener implements ActivityResultCallback, OnSuccessListener, OnFailureListener, SliderCallback {
    public final byte mode;

    public final BottomSheetActivity host;

    @Override
    public final void onActivityResult(Object obj) {
        Boolean loggedIn = (Boolean) obj;

        BottomSheetActivity host = this.host;
        MultiTypeListener listener = host.pendingListener;
        // The field is cleared before the call, so a listener that installs a new pending listener
        // while handling the result keeps it.
        host.pendingListener = null;

        if (listener != null) {
            listener.onValue(loggedIn);
        }
    }

    @Override
    public final void onValue(Object obj) {
        Boolean loggedIn = (Boolean) obj;
        // A null value throws on unboxing; false does nothing.
        if (loggedIn) {
            new LoginTask(this.host).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public final void onFailure(Exception e) {

        int slowModeMillis = ChatFragment.slowModeMillis;
        Objects.toString(e);
        aa logger = ab2.a;
        String message;

        if (e instanceof AuthException) {
            AuthException authException = (AuthException) e;

            // The exception's details are appended on a second line under the fixed heading.
            StringBuilder sb = new StringBuilder("Authentication failed.\n");
            sb.append(authException.details);

            message = sb.toString();

        } else {
            message = "Authentication failed.";
        }

        AppDataStore.instance.showSnackbarWithoutAction(this.host, message, 0, true);
        // The loaded flag is set even though authentication failed, before the chat is refreshed.
        ChatFragment.userDataLoaded = true;
        ChatFragment.refreshChat(this.host);
    }

    @Override
    public final void onSuccess(Object obj) {

        int slowModeMillis = ChatFragment.slowModeMillis;
        aa logger = ab2.a;

        ChatFragment.loadAllData(this.host);
    }

    public TwoFactorListener(BottomSheetActivity host, byte mode) {
        this.mode = mode;
        this.host = host;
    }
}
