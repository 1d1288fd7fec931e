package unnamed;

import android.view.View;

/**
 * Taps on the status page, chosen by kind. Kind 0 shows the explanation the tapped heading
 * carries as its tag; kinds 1 and 2 open the player whose id the tapped row carries (1 the
 * injury and newly added tables, 2 the top transfers tables); kind 3 opens the injury news.
 */
public final class StatusClickListener implements View.OnClickListener {
    public final byte kind;
    public final StatusFragment fragment;

    public StatusClickListener(StatusFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        StatusFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                AppDataStore.instance.showSnackbarWithoutAction(fragment.activity, (String) view.getTag(), 0, false);
                return;
            case 3:
                fragment.activity.openInjuryNews(true);
                return;
            default:
                fragment.activity.openPlayerInfo((Integer) view.getTag(), null);
                return;
        }
    }
}
