package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;

/**
 * Completes a task with one part of the user's chat data read from the database: kind 0 the notes
 * text, kinds 1 and 3 to 6 a map (sent requests, favourite teams, favourite leagues, friends,
 * received requests). Kind 2 fails the task with the read's error.
 */
public final class TaskResultListener implements OnSuccessListener<Object>, OnFailureListener {
    public final TaskCompletionSource source;
    public final byte kind;

    public TaskResultListener(TaskCompletionSource source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        SnapshotResult snapshot = (SnapshotResult) result;
        switch (this.kind) {
            case 0:
                source.trySetResult(snapshot.getValue(String.class));
                return;
            default:
                source.trySetResult((Map) snapshot.getValue());
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        source.trySetException(exception);
    }
}
