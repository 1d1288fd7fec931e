/*
 * Sends dialog button clicks to one of several handlers, chosen by the type code given at
 * construction. Each handler casts target to the class it expects.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;

import java.util.concurrent.atomic.AtomicInteger;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final byte type;
    public final Object target;

    /**
     * The type must match the class of object, since onClick casts target by type and a mismatch
     * throws ClassCastException.
     */
    public DialogClickListener(Object object, byte type) {
        this.type = type;
        this.target = object;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        byte type = this.type;
        Object target = this.target;

        // Types 0 and 1 dismiss the dialog and then close the league standings or transfer history
        // screen. Type 3 only records which button was pressed. Types 2 and 4 pass the dialog and
        // button to an external handler.
        switch (type) {
            case 0: {
                LeagueLoadTask leagueLoadTask = (LeagueLoadTask) target;
                dialog.dismiss();
                ((LeagueStandingsView) leagueLoadTask.layout).activity.closeLeagueStandings();
                return;
            }

            case 1: {
                ActivityHolder modalAsyncTask = (ActivityHolder) target;
                dialog.dismiss();
                ((TransferHistoryView) modalAsyncTask.target).activity.closeTransferHistory();
                return;
            }

            case 2: {
                com.vungle.ads.internal.presenter.b0.a((com.vungle.ads.internal.presenter.b0) target, dialog, which);
                return;
            }

            case 3: {
                AtomicInteger result = (AtomicInteger) target;
                result.set(which);
                return;
            }

            case 4: {
                com.applovin.impl.t3.j((com.applovin.impl.t3) target, dialog, which);
                return;
            }

            // Every type above 4 lands here, so target must then be a Uri.
            default: {
                com.applovin.impl.v0.q((Uri) target, dialog, which);
                return;
            }
        }
    }
}
