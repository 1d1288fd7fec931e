package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Logs the outcome of a background write that nobody waits for. kind tells which: 18 an asset
 * download, 19/20 a favourite team saved, 21/22 a favourite league removed, 23/24 a favourite team
 * removed, 25/26 a favourite league saved. The local copy is already written, so a failure is only
 * logged.
 */
public final class LogTaskListener implements OnSuccessListener, OnFailureListener {
    public final byte kind;

    public LogTaskListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 19:
            case 21:
            case 23:
            case 25:
            default:
                Log.d("AppDataStore", "write " + this.kind + " done");
        }
    }

    @Override
    public final void onFailure(Exception e) {
        switch (this.kind) {
            case 18:
            case 20:
            case 22:
            case 24:
            case 26:
            default:
                Log.w("AppDataStore", "write " + this.kind + " failed", e);
        }
    }
}
