package unnamed;

import android.os.CountDownTimer;

/**
 * Once-a-second countdowns, chosen by kind. Kind 1 counts down to a match's kickoff in the
 * fixture screen's status line (hours, minutes and seconds) and reloads the match at kickoff.
 * Kind 2 counts down to the next price change in the price changes list and refreshes the list's
 * deadlines when it ends.
 */
public final class CountdownTimerTask extends CountDownTimer {
    public final byte kind;
    public final Object target;

    public CountdownTimerTask(Object target, long millisInFuture, byte kind) {
        super(millisInFuture, 1000L);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.kind) {
            case 1: {
                long seconds = millisUntilFinished / 1000L;
                ((MatchRowViews) this.target).statusText.setText(String.format(java.util.Locale.getDefault(), "%02d:%02d:%02d",
                        seconds / 3600L, seconds % 3600L / 60L, seconds % 60L));
                return;
            }
            default:
                PriceChangesView.updateCountdownText((PriceChangesView) this.target, millisUntilFinished);
                return;
        }
    }

    @Override
    public final void onFinish() {
        switch (this.kind) {
            case 1: {
                FixtureDetailView detail = ((MatchRowViews) this.target).detail;
                detail.loadTask = new FixtureLoadTask(detail, 0).executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                return;
            }
            default:
                ((PriceChangesView) this.target).updateDeadlines();
                return;
        }
    }
}
