package unnamed;

import android.view.View;

/**
 * Taps on the rows of the table screens; kind picks the screen. Kind 0 is a set piece taker's
 * name (opens the player), kind 1 a team's row of the set piece takers (opens or closes its
 * takers), kind 26 a team's row of the league table (opens or closes its details).
 */
public final class RowClickListener implements View.OnClickListener {
    public final byte kind;
    public final Object target;

    public RowClickListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // The name's tag holds the player's element id.
                PieceTakersView takers = (PieceTakersView) this.target;
                takers.activity.openPlayerInfo(((Integer) view.getTag()).intValue(), null);
                return;
            }
            case 1: {
                // The row's tag holds the team's index in the lists of the view.
                PieceTakersView takers = (PieceTakersView) this.target;
                int index = ((Integer) view.getTag()).intValue();
                View details = (View) takers.dataLayouts.get(index);
                boolean open = details.getVisibility() != View.VISIBLE;
                if (open) {
                    AppDataStore.animateExpand(details);
                } else {
                    AppDataStore.collapseView(details);
                }
                takers.setRowExpanded(index, open);
                return;
            }
            case 26: {
                // The table row (the tapped layout's parent) carries its detail layout as tag.
                View details = (View) ((View) view.getParent()).getTag();
                if (details != null) {
                    details.setVisibility(details.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
                return;
            }
            default:
                return;
        }
    }
}
