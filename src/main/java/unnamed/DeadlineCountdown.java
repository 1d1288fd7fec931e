package unnamed;

import android.os.CountDownTimer;

import com.melvaria.ffm2.R;

import java.util.Locale;

/**
 * Counts down to the transfer deadline on the transfers page (kind 0), once a second, as
 * "Deadline <gameweek>" over hh:mm:ss. At the deadline the page is loaded again.
 */
public final class DeadlineCountdown extends CountDownTimer {
    public final byte kind;
    public final TransferGridFragment fragment;

    public DeadlineCountdown(TransferGridFragment fragment, long millisInFuture, byte kind) {
        super(Math.max(0L, millisInFuture), 1000L);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (fragment.getHostActivity() == null) {
            return;
        }
        long seconds = millisUntilFinished / 1000L;
        String title = fragment.getString(R.string.transfer_deadline_format,
                AppDataStore.getGameweekName(AppDataStore.instance.getNextEventId()));
        fragment.deadlineText.setText(String.format(Locale.ROOT, "%s\n%02d:%02d:%02d",
                title, seconds / 3600L, (seconds / 60L) % 60L, seconds % 60L));
    }

    @Override
    public final void onFinish() {
        if (fragment.getHostActivity() == null) {
            return;
        }
        fragment.refreshGrid(true);
    }
}
