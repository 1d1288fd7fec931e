/*
 * On a click, kind 1 dismisses the dialog held in target, and every other kind ignores the click.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

/**
 * Click listener that cancels a dialog; kind picks what target is.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final byte kind;
    public final Object target;

    public CancelClickListener(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // target is cast only here, so a target that is not a DialogInterface fails with
            // ClassCastException on the first click, not when the listener is built.
            case 1:
                ((DialogInterface) this.target).dismiss();
                return;
            default:
                return;
        }
    }
}
