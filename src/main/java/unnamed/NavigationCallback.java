package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.melvaria.ffm2.ActivitySquadSelection;
import com.melvaria.ffm2.ActivityWeb;

/**
 * Back handling of a screen. 3: the squad screen closes its open sheet or overlay first, 4: the
 * web screen goes back in its page history first. With nothing left to close the screen is left.
 */
public final class NavigationCallback extends OnBackPressedCallback {
    public final Object screen;
    public final byte kind;

    public NavigationCallback(Object screen, byte kind) {
        super(true);
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 3: {
                ActivitySquadSelection activity = (ActivitySquadSelection) this.screen;
                if (activity.tryHideBottomSheet()) {
                    return;
                }
                if (activity.sheetPanel != null) {
                    activity.closeOverlay();
                    return;
                }
                activity.finish();
                return;
            }
            default: {
                ActivityWeb activity = (ActivityWeb) this.screen;
                if (activity.webView != null && activity.webView.canGoBack()) {
                    activity.webView.goBack();
                    return;
                }
                activity.finish();
                return;
            }
        }
    }
}
