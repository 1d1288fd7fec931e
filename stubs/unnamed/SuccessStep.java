// Stand-in for the remote config client's success steps (not served; merged name), one class
// switching on its kind byte. Kind 10 ends a fetch with its response once the configs are
// stored.
package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SuccessStep implements SuccessContinuation {
    public final Object value;
    public final byte kind;

    public SuccessStep(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Task then(Object result) {
        switch (this.kind) {
            case 10:
                return Tasks.forResult(this.value);
            default:
                return Tasks.forResult(result);
        }
    }
}
