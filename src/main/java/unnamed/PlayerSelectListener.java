/*
 * Stores the picked DisplayMode as the "myTeamPlayerDisplay" preference, redraws the pick-team
 * grid, then asks the host activity for a deferred update; only kind 1 acts, and any other kind
 * ignores the value it is given.
 */
package unnamed;

import java.util.function.Consumer;

/**
 * Saves the player display chosen for the my-team pitch and redraws it.
 */
public final class PlayerSelectListener implements Consumer {
    public final byte kind;
    public final PickTeamFragment fragment;

    public PlayerSelectListener(PickTeamFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 1:
                AppDataStore.instance.changePreference("myTeamPlayerDisplay", (DisplayMode) obj);
                this.fragment.refreshGrid();
                // The fragment may have no host; then only the grid is redrawn.
                if (this.fragment.getHostActivity() != null) {
                    this.fragment.getHostActivity().deferUpdate();
                }
                return;
            default:
                return;
        }
    }
}
