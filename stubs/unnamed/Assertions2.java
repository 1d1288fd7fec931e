// Stand-in for kotlin's precondition helpers and a failure listener as the merged build names them (Assertions2): fail and reject throw; kind 16 logs a failed task.
package unnamed;

import android.util.Log;


import com.google.android.gms.tasks.OnFailureListener;

public class Assertions2 implements OnFailureListener {
    public final byte kind;

    public Assertions2(byte kind) {
        this.kind = kind;
    }

    // A failed state check.
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    // A failed argument check.
    public static void reject(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwAssertion(String message) {
        throw new AssertionError(message);
    }

    @Override
    public void onFailure(Exception e) {
        switch (this.kind) {
            default:
                Log.w("Assertions2", "task failed", e);
                return;
        }
    }
}
