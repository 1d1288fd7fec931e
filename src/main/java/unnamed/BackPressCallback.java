package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.melvaria.ffm2.ActivityChat;

/**
 * Kind 0: the back press of ActivityChat, which steps back through its open views.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final Object target;
    public final byte kind;

    public BackPressCallback(Object target, byte kind) {
        super(true);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        ((ActivityChat) target).navigateBack();
    }
}
