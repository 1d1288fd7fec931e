// Stand-in for a task log listener of merged libraries (merged build name TaskLogListener): kinds 7 and 9 log a success, 8 and 10 a failure.
package unnamed;

import android.util.Log;


import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public class TaskLogListener implements OnSuccessListener, OnFailureListener {
    public final byte kind;

    public TaskLogListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        Log.d("TaskLogListener", "task " + this.kind + " succeeded");
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("TaskLogListener", "task " + this.kind + " failed", e);
    }
}
