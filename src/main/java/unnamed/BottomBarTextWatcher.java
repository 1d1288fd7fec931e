package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.melvaria.ffm2.HideViewOnScrollBehavior;

/**
 * Keeps a chat's bottom bar shown while the user types in it, even if the list scrolled it away.
 */
public final class BottomBarTextWatcher implements TextWatcher {
    public final HideViewOnScrollBehavior behavior;
    public final View bottomBar;

    public BottomBarTextWatcher(HideViewOnScrollBehavior behavior, View bottomBar) {
        this.behavior = behavior;
        this.bottomBar = bottomBar;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        behavior.show(bottomBar);
    }

    @Override
    public final void afterTextChanged(Editable text) {
    }
}
