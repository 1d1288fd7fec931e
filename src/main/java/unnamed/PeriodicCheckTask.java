package unnamed;

import android.os.AsyncTask;

import com.melvaria.ffm2.ActivityChat;

import java.util.TimerTask;

/**
 * Kind 0: ActivityChat's hourly check. While the screen is shown the check runs at once on the
 * main thread; otherwise it is left for the next onResume, which runs it when more than an hour
 * has passed.
 */
public final class PeriodicCheckTask extends TimerTask {
    public final ActivityChat activity;
    public final byte kind;

    public PeriodicCheckTask(ActivityChat activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.resumed && !activity.isFinishing()) {
                    activity.lastResumeTime = System.currentTimeMillis();
                    new ActivityHolder(activity, (byte) 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    activity.lastResumeTime = 0L;
                }
            }
        });
    }
}
