package unnamed;

/**
 * Work the pick team page posts for later. Kind 0: the team button folds to its icon a few
 * seconds after the team shows. Kind 1: back on the current gameweek. Kind 2: the deadline has
 * passed, so the team is loaded again.
 */
public final class DelayedRunnable implements Runnable {
    public final byte kind;
    public final PickTeamFragment fragment;

    public DelayedRunnable(PickTeamFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        PickTeamFragment fragment = this.fragment;
        // The page may be gone by the time a delayed run comes.
        if (fragment.getHostActivity() == null) {
            return;
        }
        switch (this.kind) {
            case 0:
                fragment.teamFab.shrink();
                return;
            case 1:
                fragment.resetToCurrentGameweek();
                return;
            default:
                fragment.loadTeam(false);
                return;
        }
    }
}
