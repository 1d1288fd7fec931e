/*
 * Callback binder stub registered under the privileged FIDO2 callbacks interface name that
 * completes a task with the status it receives. The mode byte, fixed at construction, picks which
 * result goes to the shared task helper together with that status.
 */
package unnamed;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.fido.zzi;
import com.google.android.gms.internal.fido.zzl;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class Fido2CallbackAdapter extends zzl
{
    public final byte mode;

    public final TaskCompletionSource completionSource;

    public Fido2CallbackAdapter(TaskCompletionSource completionSource, byte mode)
    {
        super("com.google.android.gms.fido.fido2.internal.privileged.IFido2PrivilegedCallbacks");
        this.mode = mode;
        this.completionSource = completionSource;
    }

    // Completes the task with the status; modes 0 and 1 pass the pending intent along
    @Override
    public final void i(Status status, PendingIntent pendingIntent)
    {
        // Mode 2 and every value outside 0 to 2 discard the received pending intent and hand a new
        // zzi to the task helper instead.
        switch (mode)
        {
            case 0:
                TaskUtil.a(status, pendingIntent, completionSource);
                break;
            case 1:
                TaskUtil.a(status, pendingIntent, completionSource);
                break;
            case 2:
                TaskUtil.a(status, new zzi(), completionSource);
                break;
            default:
                TaskUtil.a(status, new zzi(), completionSource);
                break;
        }
    }
}
