package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Outcomes of the chat database writes and reads, chosen by kind. Every failure is kept as the
 * last error and logged (kinds 0 and 1: a message or a profile part; 3: the account link or the
 * notes; 4 to 6: profile, reports and push token). Kind 2 is a finished write; with the tools
 * page as target it is the notes, whose sheet then closes, and a failure of them is shown.
 */
public final class TaskListener implements OnSuccessListener, OnFailureListener {
    public final byte kind;
    public final Object target;

    public TaskListener(byte kind) {
        this(null, kind);
    }

    public TaskListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object result) {
        if (this.target instanceof ToolsFragment) {
            ((ToolsFragment) this.target).main.hideBottomSheet();
        }
    }

    @Override
    public final void onFailure(Exception e) {
        AppDataStore.instance.lastError = e;
        e.printStackTrace();
        if (this.target instanceof ToolsFragment) {
            ToolsFragment tools = (ToolsFragment) this.target;
            AppDataStore.instance.showSnackbarWithoutAction(tools.main, tools.getString(com.melvaria.ffm2.R.string.tools_error_notes_restart), -1, true);
        }
    }
}
