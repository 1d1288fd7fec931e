package unnamed;

import android.util.Log;

import android.content.Context;

import com.google.android.gms.tasks.OnFailureListener;
import com.melvaria.ffm2.R;

/**
 * A chat database write failed: kind 29 moving messages to another room, kind 30 reporting or
 * deleting messages. The error is logged and the user told.
 */
public final class RequestFailureListener implements OnFailureListener {
    public final Context context;
    public final byte kind;

    public RequestFailureListener(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception exception) {
        Log.e("Chat", kind == 29 ? "chat move messages" : "chat report messages", exception);
        AppDataStore.instance.showSnackbarWithoutAction(context, context.getString(R.string.chat_message_unavailable), 0, true);
    }
}
