package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.melvaria.ffm2.ActivityMain;

/**
 * Back handling of an activity; kind picks what back does.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final byte kind;
    public final Object target;

    public BackPressedCallback(Object obj, byte kind) {
        super(true);
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 2:
                // The main activity closes one layer per press.
                ((ActivityMain) this.target).goBack();
                return;
            default:
                return;
        }
    }
}
