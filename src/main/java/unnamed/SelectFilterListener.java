package unnamed;

/**
 * The two player filters of the price changes sheet (all players or the own team); kind 0 is the
 * first button, kind 1 the second. The tapped filter replaces the other one in the filter names,
 * the buttons are redrawn and the list follows.
 */
public final class SelectFilterListener implements android.view.View.OnClickListener {
    public final byte kind;
    public final PriceChangesView owner;
    public final String chosen;
    public final String other;
    public final Runnable redraw;

    public SelectFilterListener(PriceChangesView owner, String chosen, String other, Runnable redraw, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.chosen = chosen;
        this.other = other;
        this.redraw = redraw;
    }

    @Override
    public final void onClick(android.view.View view) {
        owner.filterNames.remove(other);
        if (!owner.filterNames.contains(chosen)) {
            owner.filterNames.add(chosen);
        }
        redraw.run();
        owner.updateFilterLabels();
        owner.reloadPlayers();
    }
}
