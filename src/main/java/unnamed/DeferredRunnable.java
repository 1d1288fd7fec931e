package unnamed;

/**
 * Work the points page posts for later. Kinds 0 to 2 follow a pull-down pick: 0 the previous
 * gameweek, 1 a refresh of the current gameweek (or a jump to it from another), 2 the next
 * gameweek. Kind 4 sizes the header buttons once the page has a width.
 */
public final class DeferredRunnable implements Runnable {
    public final byte kind;
    public final PointsGridFragment fragment;

    public DeferredRunnable(PointsGridFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        PointsGridFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                fragment.loadGameweek(fragment.gameweek - 1);
                return;
            case 1:
                if (fragment.gameweek != fragment.currentGameweek) {
                    fragment.loadGameweek(fragment.currentGameweek);
                } else {
                    fragment.reloadGameweek();
                }
                return;
            case 2:
                fragment.loadGameweek(fragment.gameweek + 1);
                return;
            default:
                fragment.updateButtonSizes();
                return;
        }
    }
}
