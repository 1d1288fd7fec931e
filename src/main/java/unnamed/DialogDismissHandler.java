package unnamed;

import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * kind 1: the two-factor dialog was dismissed. The callback gets false unless a button has already
 * claimed the shared flag and reported.
 */
public final class DialogDismissHandler implements DialogInterface.OnDismissListener {
    public final byte kind;
    public final AtomicBoolean reported;
    public final SliderCallback callback;

    public DialogDismissHandler(AtomicBoolean reported, SliderCallback callback, byte kind) {
        this.kind = kind;
        this.reported = reported;
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            default:
                if (this.reported.compareAndSet(false, true)) {
                    this.callback.onValue(Boolean.FALSE);
                }
        }
    }
}
