package unnamed;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/**
 * The buttons of the invalid certificate dialog. kind 0: continue loading the page anyway,
 * kind 1: cancel the load.
 */
public final class SslChoiceListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final SslErrorHandler handler;

    public SslChoiceListener(SslErrorHandler handler, byte kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                this.handler.proceed();
                return;
            default:
                this.handler.cancel();
                return;
        }
    }
}
