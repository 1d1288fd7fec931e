package unnamed;

import com.melvaria.ffm2.ActivityMain;

import java.util.TimerTask;

/**
 * The main activity's periodic refresh. Kind 1 runs on the timer's thread and hands over to the
 * main thread, where kind 2 marks the loaded data stale.
 */
public final class UpdateTimerTask extends TimerTask {
    public final byte kind;
    public final ActivityMain activity;

    public UpdateTimerTask(ActivityMain activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                this.activity.runOnUiThread(new UpdateTimerTask(this.activity, (byte) 2));
                return;
            case 2:
                if (!this.activity.isFinishing()) {
                    this.activity.invalidateData();
                }
                return;
            default:
                return;
        }
    }
}
