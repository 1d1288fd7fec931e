/*
 * A binder callback for the SMS retriever result interface that completes the stored
 * TaskCompletionSource with the Status it receives.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.auth_api_phone.zzi;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SmsRetrieverStatusCallback extends zzi
{
    public final byte kind;
    public final TaskCompletionSource taskSource;
    
    public SmsRetrieverStatusCallback(final TaskCompletionSource taskSource, final byte kind) {
        // This is the interface descriptor string that the stub registers.
        super("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverResultCallback");
        this.kind = kind;
        this.taskSource = taskSource;
    }
    
    @Override
    public final void u0(final Status status) {
        // Both branches make the same call, passing the status, a null result and the task source,
        // so kind does not change behaviour.
        switch (this.kind) {
            default: {
                TaskUtil.a(status, null, this.taskSource);
                return;
            }
            case 0: {
                TaskUtil.a(status, null, this.taskSource);
                return;
            }
        }
    }
}
