package unnamed;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Behaviour of a snackbar that carries an action: it cannot be swiped away, so it stays until its
 * action is tapped or it times out.
 */
public final class SnackbarBehavior extends BaseTransientBottomBar.Behavior {
    @Override
    public boolean canSwipeDismissView(View view) {
        return false;
    }
}
